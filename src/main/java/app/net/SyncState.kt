/*
 * The two outcomes of a sync: finished or failed.
 */
package app.net

enum class SyncState {
  FINISHED,
  ERROR
}

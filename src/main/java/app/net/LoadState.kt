/*
 * The two outcomes of a load: finished or failed.
 */
package app.net

enum class LoadState {
  FINISHED,
  ERROR
}

/*
 * A Boolean callback that ignores its result, for callers that need no follow-up.
 */
package app.net

object NoOpBooleanCallback: (Boolean) -> Unit {
  override fun invoke(status: Boolean) { }
}

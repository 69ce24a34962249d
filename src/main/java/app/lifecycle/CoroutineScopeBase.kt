package app.lifecycle

import kotlinx.coroutines.CoroutineScope

/**
 * Base coroutine scope class.
 */
abstract class CoroutineScopeBase : CoroutineScope

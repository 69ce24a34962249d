@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * Helper class to register coroutine scope component to lifecycle.
 *
 * @property scope Coroutine scope owner.
 * @property lifecycle Coroutine lifecycle scope impl.
 */
class LifecycleRegisterCoroutine(
    private val scope: CoroutineScope,
    private val lifecycle: LifecycleCoroutineScopeImpl
) {
    /**
     * Register coroutine scope component to lifecycle.
     */
    fun register() {
        // Only a destroyed lifecycle ranks below INITIALIZED. An observer added there would never
        // fire, so the scope's jobs are cancelled at once.
        if (lifecycle.lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
            lifecycle.lifecycle.addObserver(lifecycle)
        } else {
            scope.coroutineContext.cancel()
        }
    }
}

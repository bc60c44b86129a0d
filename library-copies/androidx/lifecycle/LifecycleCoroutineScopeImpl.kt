/*
 * Binds a coroutine context to a lifecycle. The state is checked once at construction and again on
 * every delivered event, and reaching DESTROYED on either path cancels the context.
 */
package androidx.lifecycle

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * Scope whose coroutines are cancelled once the lifecycle reaches DESTROYED, and which then stops
 * observing.
 */
class LifecycleCoroutineScopeImpl(val lifecycle: Lifecycle, override val coroutineContext: CoroutineContext) :
    LifecycleEventObserver, CoroutineScope {
    init {
        // Already destroyed at construction, so no destroy event will follow; cancel at once.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            coroutineContext.cancel()
        }
    }

    /**
     * Registration is not done here, so events arrive only once a caller adds this observer.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // The observer is removed before cancelling, so later events are not delivered.
        if (lifecycle.currentState <= Lifecycle.State.DESTROYED) {
            lifecycle.removeObserver(this)
            coroutineContext.cancel()
        }
    }
}

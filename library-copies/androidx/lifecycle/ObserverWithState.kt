/*
 * Pairs an observer with the state it has been brought to. dispatchEvent forwards one event and
 * moves the stored state to that event's target, lowering it first when the event moves downward.
 */
package androidx.lifecycle

import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.Lifecycle.State

class ObserverWithState {
    lateinit var state: State
    lateinit var lifecycleObserver: LifecycleEventObserver

    /**
     * state must be set before the first call; a null owner throws here.
     */
    fun dispatchEvent(owner: LifecycleOwner?, event: Event) {
        val newState = event.targetState
        // Hold the lower of the two states while the observer is notified
        state = if (newState < state) newState else state
        lifecycleObserver.onStateChanged(owner!!, event)
        // Once notified, the observer's state becomes the event's target state.
        state = newState
    }
}

package androidx.lifecycle

import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.Lifecycle.State

class z_2 {
    lateinit var a: State
    lateinit var b: LifecycleEventObserver

    /**
     * Property a must be set before the first call; a null owner throws here.
     */
    fun a(owner: LifecycleOwner?, event: Event) {
        val newState = event.targetState
        // Hold the lower of the two states while the observer is notified
        a = if (newState < a) newState else a
        b.onStateChanged(owner!!, event)
        // Once notified, the observer's state becomes the event's target state.
        a = newState
    }
}

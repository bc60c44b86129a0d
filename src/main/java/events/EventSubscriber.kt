/*
 * Events arrive typed as BaseEvent, the common supertype of the app's bus events.
 */
package events

import eventbus.BaseEvent

/** A screen that can receive the app's bus events. */
interface EventSubscriber {
    fun onEvent(event: BaseEvent)
}

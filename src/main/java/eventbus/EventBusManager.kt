/*
 * instance is a single mutable static, null until a screen assigns it.
 */
package eventbus

/** Marks that the app's EventBus use has been set up; screens create it once before posting or registering. */
class EventBusManager {
    companion object {
        @JvmStatic
        var instance: EventBusManager? = null
    }
}

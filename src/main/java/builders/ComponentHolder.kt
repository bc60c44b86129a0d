/*
 * Both components start null and are filled from outside; @JvmField exposes them to Java as plain
 * public fields without getters or setters.
 */
package builders

import app.di.ActivityComponent
import app.di.SingletonComponent

/** What the view-model factory builds view models from: the app's singletons and the activity's component. */
class ComponentHolder {
    @JvmField
    var singletonComponent: SingletonComponent? = null

    @JvmField
    var activityComponent: ActivityComponent? = null
}

/*
 * One instance is created eagerly in the companion, and getInstance always returns it; enabled and
 * context stay false and null until assigned.
 */
package attribution

import android.content.Context

/** AppsFlyer attribution of the app: on when the Application starts AppsFlyer, with the app context. */
class AppsFlyerTracker private constructor() {
    var context: Context? = null

    companion object {
        var enabled = false
        private val instance = AppsFlyerTracker()

        fun getInstance() = instance
    }
}

/*
 * forActivity makes a new instance on every call, so the three fields start at null, 0 and false
 * and are never shared between screens.
 */
package appupdate

import android.app.Activity

/** The update prompt of a screen: the remote style, the version it offers and whether updating is required. */
class AppUpdates private constructor(val activity: Activity) {
    var style: String? = null
    var versionCode = 0
    var isRequired = false

    companion object {
        fun forActivity(activity: Activity) = AppUpdates(activity)
    }
}

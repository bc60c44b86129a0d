/*
 * Prefixes the name, so log("home") sends the event screen_home.
 */
package tracking

import analytics.Analytics

/** Logs that a screen was shown. */
object ScreenLogger {
    fun log(screenName: String) = Analytics.logEvent("screen_$screenName")
}

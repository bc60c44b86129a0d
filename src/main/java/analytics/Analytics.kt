/*
 * Each call fetches the FirebaseAnalytics instance from AppContextHolder.context. JvmOverloads
 * gives Java callers a one-argument form that sends no parameters.
 */
package analytics

import android.os.Bundle
import appcontext.AppContextHolder
import com.google.firebase.analytics.FirebaseAnalytics

/** The app's analytics events, sent through Firebase Analytics. */
object Analytics {
    @JvmStatic
    @JvmOverloads
    fun logEvent(name: String, params: Bundle? = null) =
        FirebaseAnalytics.getInstance(AppContextHolder.context).logEvent(name, params)
}

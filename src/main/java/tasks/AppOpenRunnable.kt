/*
 * Packs the manager, activity and callback so the show can be run later as a Runnable; run makes
 * exactly that one call.
 */
package tasks

import adcallback.AdCallback
import android.app.Activity
import app.ads.AppOpenManager

/** Shows the splash app-open ad when one is loaded; without one the callback goes on at once. */
class AppOpenRunnable(
    kind: Int,
    private val manager: AppOpenManager,
    private val activity: Activity,
    private val callback: AdCallback,
) : Runnable {
    override fun run() = manager.showAppOpenSplash(activity, callback)
}

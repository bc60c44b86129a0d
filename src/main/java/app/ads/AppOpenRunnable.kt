/*
 * The full-screen callback is attached before show, so events raised during the show already reach
 * a SplashFullScreenCallback built from the manager, callback and activity.
 */
package app.ads

import adcallback.AdCallback
import android.app.Activity
import com.google.android.gms.ads.appopen.AppOpenAd

/** Shows the splash app-open ad once the loading dialog had its moment. */
class AppOpenRunnable(
    private val manager: AppOpenManager,
    private val ad: AppOpenAd,
    private val callback: AdCallback,
    private val activity: Activity,
) : Runnable {
    override fun run() {
        ad.fullScreenContentCallback = SplashFullScreenCallback(manager, callback, activity)
        ad.show(activity)
    }
}

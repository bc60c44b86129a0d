/*
 * A listener that writes debug lines under the AppOpenManager tag for shown, dismissed and
 * failed-to-show (with the error message). It changes no state and starts no navigation.
 */
package splash

import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/** What the splash asks the app-open manager to report about its full-screen ads: the events are logged. */
class SplashFullScreenCallback : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        Log.d("AppOpenManager", "app open ad shown")
    }

    override fun onAdDismissedFullScreenContent() {
        Log.d("AppOpenManager", "app open ad dismissed")
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        Log.d("AppOpenManager", "app open ad failed to show: " + adError.message)
    }
}

/*
 * Races the load against the timeout runnable. A result is ignored once isTimeout is set, and a
 * result that arrives first cancels the pending runnable. A loaded ad is stored on the manager
 * before anything else, so a later show can find it.
 */
package admob

import adcallback.AdCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import app.ads.AdsManager
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * The load of the splash interstitial: a loaded ad stops the 15 s timeout and is shown while the
 * splash is in front; no ad (failed, or none for a paying user) lets the splash go on. Nothing
 * happens once the timeout has fired.
 */
class InterstitialLoadListener(
    private val manager: AdsManager,
    private val activity: AppCompatActivity,
    private val listener: AdCallback,
) : AdCallback() {
    private fun stopTimeout() {
        manager.isShowLoadingSplash = false
        // Removing the pending runnable keeps the timeout from firing after this result.
        manager.timeoutRunnable?.let { manager.timeoutHandler?.removeCallbacks(it) }
    }

    override fun onInterstitialLoad(interstitialAd: InterstitialAd?) {
        if (manager.isTimeout) return
        stopTimeout()
        manager.interstitialAd = interstitialAd
        if (interstitialAd == null) {
            listener.onNextAction()
        } else {
            listener.onAdLoaded()
            // When the activity is not resumed, the ad stays stored and unshown, and
            // AdmobTimeoutRunnable mode 0 can show it later.
            if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) manager.showSplash(activity, listener)
        }
    }

    override fun onAdFailedToLoad(error: LoadAdError?) {
        if (manager.isTimeout) return
        stopTimeout()
        listener.onAdFailedToLoad(error)
        listener.onNextAction()
    }
}

/*
 * Shares MaxAdsManager state with AppLovinTimeoutRunnable. isTimeout, set by the 15 s runnable,
 * silences load results here; isShowingAd stops a double show; interstitialAd is cleared once the
 * ad closes, so the 3 s runnable finds nothing to reshow.
 */
package listeners

import android.app.Activity
import app.maxads.MaxAdsManager
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import maxcallback.MaxAdCallback

/**
 * Events of the splash's AppLovin interstitial: a load stops the 15 s timeout and shows the ad; a
 * failed load, a close or a failed show lets the splash go on (through the listener).
 */
class AppLovinAdListener(
    private val manager: MaxAdsManager,
    private val activity: Activity,
    private val listener: MaxAdCallback,
) : MaxAdListener {
    /**
     * Cancels the pending timeout runnable so it cannot call onContinue after a load result has
     * been handled.
     */
    private fun stopTimeout() {
        manager.isShowLoadingSplash = false
        manager.timeoutRunnable?.let { manager.timeoutHandler?.removeCallbacks(it) }
    }

    override fun onAdLoaded(ad: MaxAd) {
        // After the timeout has fired, the splash has moved on, so a late load neither shows nor
        // reports.
        if (manager.isTimeout) return
        stopTimeout()
        listener.onAdLoaded()
        // The flag is set before showAd, so the 3 s runnable cannot show the same ad again.
        if (!activity.isFinishing && !manager.isShowingAd) {
            manager.isShowingAd = true
            manager.interstitialAd?.showAd()
        }
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        if (manager.isTimeout) return
        stopTimeout()
        listener.onAdFailedToLoad(error)
    }

    override fun onAdDisplayed(ad: MaxAd) = listener.onAdDisplayed()

    override fun onAdHidden(ad: MaxAd) {
        manager.isShowingAd = false
        manager.interstitialAd = null
        listener.onAdClosed()
    }

    override fun onAdClicked(ad: MaxAd) = listener.onAdClicked()

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        manager.isShowingAd = false
        listener.onAdFailedToShow(error)
    }
}

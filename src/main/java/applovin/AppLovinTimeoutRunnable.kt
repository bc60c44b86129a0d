/*
 * Both modes share the manager's flags with AppLovinAdListener, and isShowingAd keeps the two from
 * showing one ad twice. A finishing activity makes either mode do nothing. Any mode other than 0
 * acts as the give-up timer.
 */
package applovin

import android.app.Activity
import app.maxads.MaxAdsManager
import maxcallback.MaxAdCallback

/**
 * The splash's AppLovin interstitial timers: mode 0 (after 3 s) shows the ad if it is ready by
 * then; mode 1 (after 15 s) gives up waiting and lets the splash go on.
 */
class AppLovinTimeoutRunnable(
    private val manager: MaxAdsManager,
    private val activity: Activity,
    private val listener: MaxAdCallback,
    private val mode: Int,
) : Runnable {
    override fun run() {
        if (activity.isFinishing) return
        val ad = manager.interstitialAd
        if (mode == 0) {
            if (ad != null && ad.isReady && !manager.isShowingAd) {
                manager.isShowingAd = true
                ad.showAd()
            }
        } else if (!manager.isShowingAd) {
            // Once isTimeout is set, AppLovinAdListener ignores any load result that arrives
            // later.
            manager.isTimeout = true
            manager.isShowLoadingSplash = false
            listener.onContinue()
        }
    }
}

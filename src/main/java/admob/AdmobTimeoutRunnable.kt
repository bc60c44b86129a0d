/*
 * Each run does nothing once the activity is finishing. A splash ad already on screen also blocks
 * both modes, so a timeout cannot cut into a showing ad.
 */
package admob

import adcallback.AdCallback
import androidx.appcompat.app.AppCompatActivity
import app.ads.AdsManager

/**
 * The splash's AdMob interstitial timers: mode 0 (after 3 s) shows the ad if it has loaded by
 * then; mode 1 (after 15 s) gives up waiting and lets the splash go on.
 */
class AdmobTimeoutRunnable(
    private val manager: AdsManager,
    private val activity: AppCompatActivity,
    private val listener: AdCallback,
    private val mode: Int,
) : Runnable {
    override fun run() {
        if (activity.isFinishing) return
        if (mode == 0) {
            if (manager.interstitialAd != null && !manager.isShowingSplash) manager.showSplash(activity, listener)
        } else if (!manager.isShowingSplash) {
            // Any mode other than 0 lands here. isTimeout makes InterstitialLoadListener ignore a
            // load result that arrives after this.
            manager.isTimeout = true
            manager.isShowLoadingSplash = false
            listener.onNextAction()
        }
    }
}

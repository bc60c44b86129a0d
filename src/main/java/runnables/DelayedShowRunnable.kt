/*
 * Carries a kind code plus an untyped manager and listener. run casts both to the types that kind
 * needs, so a mismatched pair throws ClassCastException. Every kind other than 8 takes the
 * MaxAdsManager path.
 */
package runnables

import adcallback.AdCallback
import androidx.appcompat.app.AppCompatActivity
import app.ads.AdsManager
import app.maxads.MaxAdsManager
import maxcallback.MaxAdCallback

/**
 * Shows a splash interstitial that finished loading while the splash was away: kind 8 the AdMob
 * one (through AdsManager), kind 9 the AppLovin one. Nothing happens while none is loaded.
 */
class DelayedShowRunnable(
    private val kind: Int,
    private val manager: Any,
    private val activity: AppCompatActivity,
    private val listener: Any,
) : Runnable {
    override fun run() {
        when (kind) {
            8 -> {
                val adsManager = manager as AdsManager
                // An ad already showing as the splash is not started a second time.
                if (adsManager.interstitialAd != null && !adsManager.isShowingSplash) {
                    adsManager.showSplash(activity, listener as AdCallback)
                }
            }
            else -> {
                val ad = (manager as MaxAdsManager).interstitialAd
                // Unlike kind 8, a missing or unready ad still calls onContinue, so the waiting
                // splash is released.
                if (ad != null && ad.isReady) ad.showAd() else (listener as MaxAdCallback).onContinue()
            }
        }
    }
}

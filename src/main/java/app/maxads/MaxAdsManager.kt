/*
 * A process-wide holder of mutable ad state, created eagerly and shared through getInstance. Its
 * only work is to build an interstitial and start its load. context and config are lateinit, so
 * reading either before it is assigned throws.
 */
package app.maxads

import adconfig.AdConfig
import android.app.Activity
import android.app.Dialog
import android.os.Handler
import android.content.Context
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.nativeAds.MaxNativeAdView

/** AppLovin MAX state of the ad engine: context and config, the native view being loaded, the interstitial pacing and loading dialog. */
class MaxAdsManager private constructor() {
    lateinit var context: Context
    lateinit var config: AdConfig
    var nativeAdView: MaxNativeAdView? = null
    var interstitialCounter = 0
    /**
     * Nullable, so users must check it before dismissing, as MaxListener does.
     */
    var loadingDialog: Dialog? = null

    // The splash interstitial and its load timeout.
    var isTimeout = false
    var isShowingAd = false
    var isShowLoadingSplash = false
    var interstitialAd: MaxInterstitialAd? = null
    var timeoutHandler: Handler? = null
    var timeoutRunnable: Runnable? = null

    /** A splash interstitial for the ad unit, already loading; its events reach the listener set next. */
    fun createInterstitialAd(activity: Activity, adUnitId: String) = MaxInterstitialAd(adUnitId, activity).also { it.loadAd() }

    companion object {
        private val instance = MaxAdsManager()

        @JvmStatic
        fun getInstance() = instance
    }
}

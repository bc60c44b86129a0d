/*
 * Holds the ad engine's process-wide state and loads interstitials. context and adConfig are
 * lateinit, so they must be assigned before loadInterstitialAd or adsConfig is used; otherwise
 * reading them throws UninitializedPropertyAccessException. loadInterstitialAd first refuses when
 * the app is purchased, then branches on adConfig.mediationProvider. Provider 0 delegates to
 * AdsManager with an InterstitialLoadListener, provider 1 builds and loads a MaxInterstitialAd
 * directly, and any other value reports an error to the callback at once.
 */
package app.ads2

import adconfig.AdConfig
import adlisteners.AdErrorInfo
import adlisteners.AdEventCallback
import android.content.Context
import app.admodel.InterstitialAdItem
import app.ads.AdsManager
import app.ads3.AdCallbacks
import app.purchase.PurchaseManager
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import receiver.CallbackReceiver

/**
 * The ad engine's entry point: the ad config the Application sets, the app context, and interstitial
 * loads on the configured network (0 AdMob, 1 AppLovin MAX).
 */
class AdsController private constructor() {
    lateinit var context: Context
    lateinit var adConfig: AdConfig
    var debug = false
    lateinit var callbackReceiver: CallbackReceiver
    val debugInfo = StringBuilder()

    /**
     * An alias for adConfig, so it throws in the same way while adConfig is unset.
     */
    val adsConfig get() = adConfig

    /** Loads an interstitial; the callback gets it through j, or the error through f (also when the app is paid). */
    fun loadInterstitialAd(context: Context, adUnitId: String, callback: AdEventCallback) {
        val item = InterstitialAdItem()
        // A purchased app never requests an ad: the callback's f gets code 1999 at once and no
        // network is asked.
        if (PurchaseManager.getInstance().isPurchased) {
            callback.f(AdErrorInfo("App isPurchased", 1999))
            return
        }
        when (adConfig.mediationProvider) {
            0 -> AdsManager.loadInterstitial(context, adUnitId,
                InterstitialLoadListener(InterstitialAdItem(), AdCallbacks(this, item, callback)))
            1 -> {
                val ad = MaxInterstitialAd(adUnitId, context)
                ad.setListener(object : MaxAdListener {
                    override fun onAdLoaded(maxAd: MaxAd) {
                        // The ad is stored in item before the callback runs, so the item the
                        // callback receives already holds it.
                        item.setMaxInterstitial(ad)
                        callback.j(item)
                    }

                    override fun onAdLoadFailed(id: String, error: MaxError) = callback.f(AdErrorInfo(error))

                    override fun onAdDisplayed(maxAd: MaxAd) {}

                    override fun onAdHidden(maxAd: MaxAd) {}

                    override fun onAdClicked(maxAd: MaxAd) {}

                    override fun onAdDisplayFailed(maxAd: MaxAd, error: MaxError) {}
                })
                // Loading starts only after the listener is attached, so no load result can be
                // missed.
                ad.loadAd()
            }
            else -> callback.f(AdErrorInfo("Unknown ad network ${adConfig.mediationProvider}", -1))
        }
    }

    companion object {
        /**
         * Created eagerly with the companion, so every caller of getInstance shares one controller
         * and its lateinit state.
         */
        private val instance = AdsController()

        @JvmStatic
        fun getInstance() = instance
    }
}

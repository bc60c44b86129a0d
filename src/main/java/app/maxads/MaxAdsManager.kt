package app.maxads

import adconfig.AdConfig
import android.app.Dialog
import android.content.Context
import com.applovin.mediation.nativeAds.MaxNativeAdView

/** AppLovin MAX state of the ad engine: context and config, the native view being loaded, the interstitial pacing and loading dialog. */
class MaxAdsManager private constructor() {
    lateinit var context: Context
    lateinit var config: AdConfig
    var nativeAdView: MaxNativeAdView? = null
    var interstitialCounter = 0
    var loadingDialog: Dialog? = null

    companion object {
        private val instance = MaxAdsManager()

        @JvmStatic
        fun getInstance() = instance
    }
}

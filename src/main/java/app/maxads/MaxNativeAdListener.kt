/*
 * Forwards three native-ad callbacks from the AppLovin MAX listener base class to the app's load
 * listener. On a load failure the ad unit id is dropped and only the error is passed on.
 */
package app.maxads

import app.ads2.MaxNativeAdLoadListener
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdView

/** Native-ad load events from AppLovin MAX, handed to the app's listener. */
class MaxNativeAdListener(private val manager: MaxAdsManager, private val listener: MaxNativeAdLoadListener) :
    com.applovin.mediation.nativeAds.MaxNativeAdListener() {
    override fun onNativeAdLoaded(view: MaxNativeAdView?, ad: MaxAd) = listener.onNativeAdLoaded(view, ad)

    override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) = listener.onAdFailedToLoad(error)

    override fun onNativeAdClicked(ad: MaxAd) = listener.onAdClicked()
}

/*
 * Wraps one AdCallback and forwards each listed event to it with the same arguments, returning its
 * result. An AdCallback method not overridden here keeps the base behavior and never reaches
 * target, so a new event needs a matching override to be relayed.
 */
package splash

import adcallback.AdCallback
import android.view.ViewGroup
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd

/** Passes every ad event on to the wrapped callback. */
class AdCallbackRelay(private val target: AdCallback, kind: Int) : AdCallback() {
    override fun onAdClicked() = target.onAdClicked()

    override fun onAdClosed() = target.onAdClosed()

    /**
     * Both error kinds are passed through unchanged, null included, for target to read.
     */
    override fun onAdFailedToLoad(error: LoadAdError?) = target.onAdFailedToLoad(error)

    override fun onAdFailedToShow(error: AdError?) = target.onAdFailedToShow(error)

    override fun onAdImpression() = target.onAdImpression()

    override fun onAdOpened() = target.onAdOpened()

    override fun onAdLoaded() = target.onAdLoaded()

    override fun onAdShowed() = target.onAdShowed()

    override fun onAdShown() = target.onAdShown()

    override fun onNextAction() = target.onNextAction()

    /**
     * The nullable interstitial is handed over as is; the relay keeps no reference to it.
     */
    override fun onInterstitialLoad(interstitialAd: InterstitialAd?) = target.onInterstitialLoad(interstitialAd)

    override fun onSplashShowStart() = target.onSplashShowStart()

    override fun onAdSplashReady() = target.onAdSplashReady()

    override fun onBannerLoaded(adView: ViewGroup) = target.onBannerLoaded(adView)

    override fun onNativeAdLoaded(nativeAd: NativeAd) = target.onNativeAdLoaded(nativeAd)
}

/*
 * Ad code calls these hooks at points in an ad's life. A caller subclasses AdCallback and
 * overrides only the events it needs, and the rest stay no-ops.
 */
package adcallback

import android.view.ViewGroup
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd

/** Events of an AdMob ad (load, show, splash flow); each does nothing unless overridden. */
open class AdCallback {
    open fun onAdClicked() {}

    open fun onAdClosed() {}

    open fun onAdFailedToLoad(error: LoadAdError?) {}

    open fun onAdFailedToShow(error: AdError?) {}

    open fun onAdImpression() {}

    open fun onAdOpened() {}

    open fun onAdLoaded() {}

    open fun onAdShowed() {}

    open fun onAdShown() {}

    /** The flow waiting on the ad (splash, a position) may go on. */
    open fun onNextAction() {}

    /**
     * The interstitial is handed over as nullable, so overrides must check it before use.
     */
    open fun onInterstitialLoad(interstitialAd: InterstitialAd?) {}

    open fun onSplashShowStart() {}

    open fun onAdSplashReady() {}

    open fun onBannerLoaded(adView: ViewGroup) {}

    open fun onNativeAdLoaded(nativeAd: NativeAd) {}
}

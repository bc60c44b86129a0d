/*
 * An open class with empty defaults, so subclasses override only what they need.
 * AppLovinAdListener forwards MAX events here, and AppLovinTimeoutRunnable calls onContinue.
 * Errors may arrive as null.
 */
package maxcallback

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdView

/** Events of an AppLovin MAX ad and of the MAX SDK's start; each does nothing unless overridden. */
open class MaxAdCallback {
    open fun onAdClicked() {}

    open fun onAdClosed() {}

    open fun onAdFailedToLoad(error: MaxError?) {}

    open fun onAdFailedToShow(error: MaxError?) {}

    open fun onAdImpression() {}

    open fun onAdDisplayed() {}

    open fun onAdLoaded() {}

    open fun onNativeAdLoaded(view: MaxNativeAdView?, ad: MaxAd?) {}

    open fun onInitialized() {}

    /** The flow waiting on the ad (the splash) may go on. */
    open fun onContinue() {}
}

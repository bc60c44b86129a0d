/*
 * Callers such as AdShowListener fire these in fixed pairs: e then l when an ad closes, g then l
 * when a show fails, and h alone on display. A subclass overrides only what it needs.
 */
package adlisteners

import app.admodel.InterstitialAdItem
import app.admodel.NativeAdItem

/**
 * Events of an ad of either network, as the ad engine reports them; each does nothing unless
 * overridden. e closed, f failed to load, g failed to show, h impression, i loaded, j interstitial
 * loaded, k native ad loaded, l the waiting flow may go on.
 */
open class AdEventCallback {
    open fun e() {}

    open fun f(error: AdErrorInfo?) {}

    open fun g(error: AdErrorInfo?) {}

    open fun h() {}

    open fun i() {}

    open fun j(ad: InterstitialAdItem?) {}

    open fun k(nativeAd: NativeAdItem) {}

    open fun l() {}
}

/*
 * Translates MAX show events into AdEventCallback calls. Every outcome that ends the show calls l
 * last, while a display calls only h.
 */
package app.ads

import adlisteners.AdErrorInfo
import adlisteners.AdEventCallback
import app.admodel.InterstitialAdItem
import app.ads2.AdsController
import com.applovin.mediation.MaxError

/** What happens to an AppLovin MAX interstitial shown at a position, told to the position's callbacks. */
class AdShowListener(
    private val controller: AdsController,
    private val callbacks: AdEventCallback,
    private val item: InterstitialAdItem,
) {
    /** The loading dialog is up; the ad follows. */
    fun onShowing() {}

    /** No ad is shown this time: the waiting flow goes on. */
    fun onFailed() = callbacks.l()

    fun onAdDisplayed() = callbacks.h()

    fun onAdClosed() {
        callbacks.e()
        callbacks.l()
    }

    fun onAdFailedToShow(error: MaxError) {
        // The MaxError is wrapped in AdErrorInfo because the callbacks take that one error type.
        callbacks.g(AdErrorInfo(error))
        callbacks.l()
    }
}

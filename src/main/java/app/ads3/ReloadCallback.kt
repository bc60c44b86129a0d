/*
 * Records the outcome of an interstitial reload on the helper's shared state. isLoading is cleared
 * on either result, while a loaded ad is also kept and announced on adLoadedEvents.
 */
package app.ads3

import adlisteners.AdErrorInfo
import adlisteners.AdEventCallback
import app.admodel.InterstitialAdItem
import kotlinx.coroutines.launch

/** Load result of a position's interstitial: keeps a loaded ad and wakes a show that waits for it. */
class ReloadCallback(private val helper: InterstitialAdHelper) : AdEventCallback() {
    override fun j(ad: InterstitialAdItem?) {
        helper.state.interstitialAd = ad
        helper.state.isLoading = false
        if (ad != null) {
            // The emit runs in a coroutine on the helper's scope, because j is not a suspend
            // function.
            helper.scope.launch { helper.adLoadedEvents.emit(ad) }
        }
    }

    override fun f(error: AdErrorInfo?) {
        helper.state.isLoading = false
    }
}

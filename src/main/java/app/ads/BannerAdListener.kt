/*
 * The AdView this listener was built with is the one handed over on load. The callback receives
 * the very view that loaded and can place it in a layout.
 */
package app.ads

import adcallback.AdCallback
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

/** Banner events: a loaded banner is handed over as a view; failures, clicks and impressions are forwarded. */
class BannerAdListener(
    private val manager: AdsManager,
    private val callback: AdCallback,
    private val adView: AdView,
    private val adUnitId: String,
) : AdListener() {
    override fun onAdLoaded() {
        callback.onBannerLoaded(adView)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        callback.onAdFailedToLoad(error)
    }

    override fun onAdClicked() {
        callback.onAdClicked()
    }

    override fun onAdImpression() {
        callback.onAdImpression()
    }
}

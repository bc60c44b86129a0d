/*
 * Passes AppLovin MAX interstitial callbacks on to the app's show listener and adds a per-unit
 * display counter kept in private shared preferences.
 */
package app.listeners

import android.content.Context
import app.ads.AdShowListener
import app.maxads.MaxAdsManager
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd

/**
 * Events of an AppLovin MAX interstitial shown at a position, handed to its show listener. Each
 * display counts against the unit's cap in setting_applovin.pref.
 */
class MaxListener(
    private val manager: MaxAdsManager,
    private val context: Context,
    private val listener: AdShowListener,
    private val ad: MaxInterstitialAd,
) : MaxAdListener {
    override fun onAdDisplayed(maxAd: MaxAd) {
        val prefs = context.getSharedPreferences("setting_applovin.pref", Context.MODE_PRIVATE)
        // Reads, increments and writes back the count under the ad unit id's key; a unit never
        // shown reads 0, so its first display stores 1.
        prefs.edit().putInt(ad.adUnitId, prefs.getInt(ad.adUnitId, 0) + 1).apply()
        listener.onAdDisplayed()
    }

    override fun onAdHidden(maxAd: MaxAd) = listener.onAdClosed()

    override fun onAdDisplayFailed(maxAd: MaxAd, error: MaxError) {
        try {
            // The dialog may be null; any exception from dismiss is printed and dropped, so the
            // listener still hears of the failure.
            manager.loadingDialog?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        listener.onAdFailedToShow(error)
    }

    /**
     * Load events are ignored here; only display, hide and display failure reach the listener.
     */
    override fun onAdLoaded(maxAd: MaxAd) {}

    override fun onAdClicked(maxAd: MaxAd) {}

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {}
}

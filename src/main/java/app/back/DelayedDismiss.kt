/*
 * Shows the ad first, then dismisses MaxAdsManager's loading dialog if one exists.
 */
package app.back

import app.maxads.MaxAdsManager
import com.applovin.mediation.ads.MaxInterstitialAd

/** Shows an AppLovin MAX interstitial once the loading dialog had its moment, then closes the dialog. */
class DelayedDismiss(private val ad: MaxInterstitialAd, kind: Int) : Runnable {
    override fun run() {
        ad.showAd()
        // A dismiss that throws is only printed, so the runnable never fails after the ad has been
        // shown.
        try {
            MaxAdsManager.getInstance().loadingDialog?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

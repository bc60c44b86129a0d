/*
 * Both end events close the loading dialog first and then tell the listener, calling onNextAction
 * last. The flow therefore continues whether the ad closes or fails to show, and each impression
 * is counted before the listener hears of it.
 */
package app.ads

import android.content.Context
import app.ads2.InterstitialShowListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * Full-screen events of an AdMob interstitial shown at a position: the show listener hears them and
 * the waiting flow goes on when the ad closes or fails to show. Each impression counts against the
 * unit's cap in setting_admod.pref.
 */
class AdFullScreenCallback(
    private val context: Context,
    private val manager: AdsManager,
    private val listener: InterstitialShowListener,
    private val ad: InterstitialAd,
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        dismissDialog()
        listener.onAdClosed()
        listener.onNextAction()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        dismissDialog()
        listener.onAdFailedToShow(adError)
        listener.onNextAction()
    }

    override fun onAdImpression() {
        val prefs = context.getSharedPreferences("setting_admod.pref", Context.MODE_PRIVATE)
        // The count is keyed by the ad's unit id and starts from 0, so a unit at 2 becomes 3.
        // apply writes the file in the background.
        prefs.edit().putInt(ad.adUnitId, prefs.getInt(ad.adUnitId, 0) + 1).apply()
        listener.onAdImpression()
    }

    override fun onAdClicked() {
        listener.onAdClicked()
    }

    private fun dismissDialog() {
        // Any exception from dismiss is printed and swallowed, so the listener calls after it
        // still run.
        try {
            manager.loadingDialog?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

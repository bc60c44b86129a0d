package app.ads

import android.app.Activity
import android.content.Context
import app.ads2.InterstitialShowListener
import com.google.android.gms.ads.interstitial.InterstitialAd

/** Shows an AdMob interstitial once the loading dialog had its moment; its callback closes the dialog. */
class SplashDelayRunnable(
    private val manager: AdsManager,
    private val context: Context,
    private val listener: InterstitialShowListener,
    private val ad: InterstitialAd,
    kind: Int,
) : Runnable {
    override fun run() {
        ad.show(context as Activity)
    }
}

/*
 * context must be an Activity: show needs one, and otherwise the cast throws ClassCastException
 * when the runnable runs.
 */
package app.ads

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.interstitial.InterstitialAd

/** Shows an AdMob interstitial once the loading dialog had its moment; its callback closes the dialog. */
class InterstitialShowRunnable(
    private val context: Context,
    private val ad: InterstitialAd,
) : Runnable {
    override fun run() {
        ad.show(context as Activity)
    }
}

/*
 * Passes each loaded NativeAd straight to the listener's onNativeAdLoaded, once for every ad the
 * loader returns.
 */
package app.ads

import adcallback.AdCallback
import android.app.Activity
import com.google.android.gms.ads.nativead.NativeAd

/** Hands a native ad loaded by AdMob's AdLoader to the app's listener. */
class AdmobNativeAdLoadedListener(
    private val listener: AdCallback,
    private val activity: Activity,
    private val adUnitId: String,
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(ad: NativeAd) {
        listener.onNativeAdLoaded(ad)
    }
}

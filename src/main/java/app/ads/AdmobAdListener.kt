/*
 * AdLoader delivers loaded native ads to an OnNativeAdLoadedListener such as
 * AdmobNativeAdLoadedListener, so this class overrides no onAdLoaded. It passes failures, clicks
 * and impressions through unchanged.
 */
package app.ads

import adcallback.AdCallback
import android.app.Activity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/** Native-ad load events from AdMob's AdLoader, forwarded to the app's listener. */
class AdmobAdListener(
    private val manager: AdsManager,
    private val listener: AdCallback,
    private val activity: Activity,
    private val adUnitId: String,
) : AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        listener.onAdFailedToLoad(error)
    }

    override fun onAdClicked() {
        listener.onAdClicked()
    }

    override fun onAdImpression() {
        listener.onAdImpression()
    }
}

/*
 * Adapts AdMob's load callback to AdCallback: a loaded ad goes to onInterstitialLoad and a failure
 * to onAdFailedToLoad. InterstitialLoadListener is one AdCallback that reacts to both.
 */
package app.ads

import adcallback.AdCallback
import android.content.Context
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/** Hands an AdMob interstitial load result to the app's callback. */
class InterstitialLoadCallback(private val listener: AdCallback, private val context: Context) :
    InterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: InterstitialAd) {
        listener.onInterstitialLoad(ad)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        listener.onAdFailedToLoad(error)
    }
}

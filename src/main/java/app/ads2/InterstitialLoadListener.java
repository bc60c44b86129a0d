/*
 * Relays one interstitial load to the callback. A loaded ad is stored in adHolder and the same
 * holder then goes to j. Load failures are wrapped in AdErrorInfo and sent to f, and show failures
 * to g.
 */
package app.ads2;

import android.util.Log;

import adcallback.AdCallback;

import adlisteners.AdEventCallback;

import app.admodel.InterstitialAdItem;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import adlisteners.AdErrorInfo;

public final class InterstitialLoadListener extends AdCallback {
    public final InterstitialAdItem adHolder;
    public final AdEventCallback callback;

    public InterstitialLoadListener(InterstitialAdItem adHolder, AdEventCallback callback) {
        this.adHolder = adHolder;
        this.callback = callback;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        callback.f(new AdErrorInfo(error));
    }

    @Override
    public final void onAdFailedToShow(AdError adError) {
        callback.g(new AdErrorInfo(adError));
    }

    @Override
    public final void onInterstitialLoad(InterstitialAd interstitialAd) {
        Log.d("AzAds", "Admob onInterstitialLoad");
        // Stored before j is called, so the callback receives a holder that already carries the
        // new ad.
        adHolder.setInterstitialAd(interstitialAd);
        callback.j(adHolder);
    }
}

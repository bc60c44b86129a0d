package app.ads2;

import android.util.Log;

import adcallback.AdCallback;

import adlisteners.InterstitialLoadCallback;

import admodel.InterstitialAdHolder;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.messaging.s_2;

/**
 * Reports interstitial loads: a load failure goes to f, a show failure to g, and a loaded ad is
 * stored in adHolder before adHolder is passed to j.
 */
public final class InterstitialLoadListener extends AdCallback {
    public final InterstitialAdHolder adHolder;
    public final com.facebook.applinks.b_2 callback;

    public InterstitialLoadListener(InterstitialAdHolder adHolder, InterstitialLoadCallback callback) {
        this.adHolder = adHolder;
        this.callback = callback;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        s_2 d = new s_2(error);
        callback.f(d);
    }

    @Override
    public final void onAdFailedToShow(AdError adError) {
        s_2 d = new s_2(adError);
        callback.g(d);
    }

    @Override
    public final void onInterstitialLoad(InterstitialAd interstitialAd) {
        Log.d("AzAds", "Admob onInterstitialLoad");
        // Stored before j, so the callback receives a holder that already has the ad.
        adHolder.setInterstitialAd(interstitialAd);
        callback.j(adHolder);
    }
}

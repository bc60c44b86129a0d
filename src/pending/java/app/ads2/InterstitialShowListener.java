package app.ads2;

import android.content.Context;
import android.util.Log;

import adcallback.AdCallback;

import adlisteners.AdEventCallback;

import admodel.InterstitialAdHolder;

import com.google.android.gms.ads.AdError;
import com.google.firebase.messaging.s_2;

import app.ads.AdsManager;

/**
 * Handles a shown interstitial: forwards close, show failure, impression and next action to
 * callback, then either reloads or clears adHolder.
 */
public final class InterstitialShowListener extends AdCallback {
    public final com.facebook.applinks.b_2 callback;
    public final boolean reloadEnabled;
    public final Context context;
    public final InterstitialAdHolder adHolder;

    public InterstitialShowListener(
            AdEventCallback callback,
            Context context,
            InterstitialAdHolder adHolder) {
        this.callback = callback;
        this.reloadEnabled = false;
        this.context = context;
        this.adHolder = adHolder;
    }

    @Override
    public final void onAdClicked() {
        // Not forwarded.
    }

    @Override
    public final void onAdClosed() {
        Log.d("AzAds", "onAdClosed: ");
        callback.e();
        // Without reload, the holder's ad is cleared after callback.e, so a later show finds no
        // ad.
        if (reloadEnabled) {
            // The ad unit id is read from the current ad, so adHolder.interstitialAd must still be
            // set here.
            AdsManager.getInstance().loadInterstitial(context, adHolder.interstitialAd.getAdUnitId(), new InterstitialReloadListener(this, 0));
        } else {
            adHolder.setInterstitialAd(null);
        }
    }

    @Override
    public final void onAdFailedToShow(AdError adError) {
        Log.d("AzAds", "onAdFailedToShow: ");
        // The failure is reported before the holder is reloaded or cleared.
        callback.g(new s_2(adError));

        if (reloadEnabled) {
            AdsManager.getInstance().loadInterstitial(context, adHolder.interstitialAd.getAdUnitId(), new InterstitialReloadListener(this, 1));
        } else {
            adHolder.setInterstitialAd(null);
        }
    }

    @Override
    public final void onAdImpression() {
        callback.h();
    }

    @Override
    public final void onAdShown() {
        // Not forwarded.
    }

    @Override
    public final void onNextAction() {
        Log.d("AzAds", "onNextAction: ");
        callback.l();
    }
}

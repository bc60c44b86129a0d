/*
 * Follows one shown interstitial and passes close, show failure, impression and next-action events
 * to the callback. After a close or a show failure it either clears the held ad or, when
 * reloadEnabled, asks AdsManager to load another interstitial for the same unit. That reload
 * reports back through this object by way of InterstitialReloadListener.
 */
package app.ads2;

import android.content.Context;
import android.util.Log;

import adcallback.AdCallback;

import adlisteners.AdEventCallback;

import app.admodel.InterstitialAdItem;

import com.google.android.gms.ads.AdError;
import adlisteners.AdErrorInfo;

import app.ads.AdsManager;

public final class InterstitialShowListener extends AdCallback {
    public final AdEventCallback callback;
    public final boolean reloadEnabled;
    public final Context context;
    public final InterstitialAdItem adHolder;

    public InterstitialShowListener(
            AdEventCallback callback,
            Context context,
            InterstitialAdItem adHolder) {
        this.callback = callback;
        // Set to false here, so a close or a show failure clears adHolder rather than reloading.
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
        // The callback gets e before the holder is cleared or reloaded.
        callback.e();
        if (reloadEnabled) {
            // The unit id is read from the ad still held, so this must run before any clearing; a
            // holder with no ad would throw NullPointerException here.
            AdsManager.getInstance().loadInterstitial(context, adHolder.interstitialAd.getAdUnitId(), new InterstitialReloadListener(this, 0));
        } else {
            adHolder.setInterstitialAd(null);
        }
    }

    @Override
    public final void onAdFailedToShow(AdError adError) {
        Log.d("AzAds", "onAdFailedToShow: ");
        callback.g(new AdErrorInfo(adError));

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

    /** No ad is shown this time: the waiting flow goes on. */
    public final void onFailed() {
        // Routes through onNextAction, so the callback gets l just as when the flow moves on.
        onNextAction();
    }

    /** The loading dialog is up; the ad follows. */
    public final void onShowing() {
        Log.d("AzAds", "onShowing: ");
    }

    @Override
    public final void onNextAction() {
        Log.d("AzAds", "onNextAction: ");
        callback.l();
    }
}

package app.ads2;

import adcallback.AdCallback;

import adlisteners.AdEventCallback;

import admodel.AdStatus;
import admodel.NativeAdResult;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.messaging.s_2;

/**
 * Wraps a loaded native ad in a NativeAdResult marked AD_LOADED and hands it to k; load failures
 * go to f, show failures to g and impressions to h.
 */
public final class NativeAdLoadListener extends AdCallback {
    public final com.facebook.applinks.b_2 callback;

    public NativeAdLoadListener(AdEventCallback callback, int kind) {
        this.callback = callback;
    }

    @Override
    public final void onAdClicked() {
        // Not forwarded.
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdResult result = new NativeAdResult(6);
        result.nativeAd = nativeAd;
        result.status = AdStatus.AD_LOADED;
        // status is set before k, so the receiver already sees AD_LOADED.
        callback.k(result);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        s_2 d = new s_2(error);
        callback.f(d);
    }

    @Override
    public final void onAdFailedToShow(AdError error) {
        s_2 d = new s_2(error);
        callback.g(d);
    }

    @Override
    public final void onAdImpression() {
        callback.h();
    }
}

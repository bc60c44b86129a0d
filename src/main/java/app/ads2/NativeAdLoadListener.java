package app.ads2;

import adcallback.AdCallback;

import adlisteners.AdEventCallback;

import app.admodel.AdStatus;
import app.admodel.NativeAdItem;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import adlisteners.AdErrorInfo;

/**
 * Wraps a loaded native ad in a NativeAdItem marked AD_LOADED and hands it to k; load failures
 * go to f, show failures to g and impressions to h.
 */
public final class NativeAdLoadListener extends AdCallback {
    public final AdEventCallback callback;

    public NativeAdLoadListener(AdEventCallback callback, int kind) {
        this.callback = callback;
    }

    @Override
    public final void onAdClicked() {
        // Not forwarded.
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdItem result = new NativeAdItem();
        result.nativeAd = nativeAd;
        result.status = AdStatus.AD_LOADED;
        // status is set before k, so the receiver already sees AD_LOADED.
        callback.k(result);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        callback.f(new AdErrorInfo(error));
    }

    @Override
    public final void onAdFailedToShow(AdError error) {
        callback.g(new AdErrorInfo(error));
    }

    @Override
    public final void onAdImpression() {
        callback.h();
    }
}

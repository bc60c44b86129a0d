package app.ads2;

import adlisteners.AdEventCallback;

import app.admodel.AdStatus;
import app.admodel.NativeAdItem;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import adlisteners.AdErrorInfo;

import maxcallback.MaxAdCallback;

/**
 * Stores the loaded MAX view and ad together in a NativeAdItem marked AD_LOADED before passing
 * it to k; load failures go to f, while clicks, impressions and show failures are not forwarded.
 */
public final class MaxNativeAdLoadListener extends MaxAdCallback {
    public final AdEventCallback callback;

    public MaxNativeAdLoadListener(AdEventCallback callback, int kind) {
        this.callback = callback;
    }

    @Override
    public final void onAdClicked() {
        // Not forwarded.
    }

    @Override
    public final void onAdFailedToLoad(MaxError error) {
        callback.f(new AdErrorInfo(error));
    }

    @Override
    public final void onNativeAdLoaded(MaxNativeAdView view, MaxAd ad) {
        NativeAdItem result = new NativeAdItem();
        result.maxNativeAdView = view;
        result.maxAd = ad;
        result.status = AdStatus.AD_LOADED;
        callback.k(result);
    }
}

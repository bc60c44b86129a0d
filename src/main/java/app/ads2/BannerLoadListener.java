package app.ads2;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import adcallback.AdCallback;

import com.google.android.gms.ads.LoadAdError;

import app.ads.AdsManager;
import splash.AdCallbackRelay;

/**
 * Forwards banner events to the delegate and retries the banner through {@link AdsManager}
 * when loading fails.
 */
public final class BannerLoadListener extends AdCallback {
    public final Activity activity;
    public final String adUnitId;
    public final String placementId;
    public final AdCallback delegate;
    public boolean retried;

    public BannerLoadListener(
            Activity activity,
            String adUnitId,
            String placementId,
            AdCallback delegate) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.placementId = placementId;
        this.delegate = delegate;
    }

    @Override
    public final void onAdClicked() {
        // delegate may be null; events are then dropped.
        if (delegate != null) {
            delegate.onAdClicked();
        }
    }

    /**
     * The first load failure starts a new banner load for the same activity, unit and placement, with
     * an AdCallbackRelay wrapping this listener; the delegate is not told of the failure.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // One retry only, and none for a paid app (1999), whose loads fail at once.
        if (retried || (error != null && error.getCode() == 1999)) return;
        retried = true;
        // A null error only skips the log line; the new load still starts.
        if (error != null) {
            Log.e("AzAds", "onAdFailedToLoad HF: " + error.getMessage());
        }
        AdsManager.getInstance().loadBanner(activity, adUnitId, placementId,
                new AdCallbackRelay(this, 1));
    }

    @Override
    public final void onAdImpression() {
        if (delegate != null) {
            delegate.onAdImpression();
        }
    }

    @Override
    public final void onBannerLoaded(ViewGroup adView) {
        Log.d("AzAds", "onBannerLoaded HF: ");
        if (delegate != null) {
            delegate.onBannerLoaded(adView);
        }
    }
}

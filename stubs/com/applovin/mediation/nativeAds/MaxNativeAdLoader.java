/* Stand-in for AppLovin MAX's MaxNativeAdLoader: loadAd answers onNativeAdLoadFailed (no fill, posted). */
package com.applovin.mediation.nativeAds;

import android.content.Context;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.NoFillError;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {}

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * The view is ignored here; AppLovin MAX renders a loaded ad into it.
     */
    public void loadAd(MaxNativeAdView view) {
        NoFillError.post(() -> {
            if (listener != null) {
                listener.onNativeAdLoadFailed(adUnitId, new NoFillError());
            }
        });
    }
}

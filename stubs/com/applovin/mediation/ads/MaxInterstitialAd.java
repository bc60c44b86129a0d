/* Stand-in for AppLovin MAX's MaxInterstitialAd: loadAd answers onAdLoadFailed (no fill, posted); it is never ready. */
package com.applovin.mediation.ads;

import android.content.Context;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.NoFillError;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /**
     * Discards the listener, unlike AppLovin MAX, which reports ad revenue to it.
     */
    public void setRevenueListener(MaxAdRevenueListener listener) {}

    public void loadAd() {
        NoFillError.post(() -> {
            if (listener != null) {
                listener.onAdLoadFailed(adUnitId, new NoFillError());
            }
        });
    }

    public boolean isReady() {
        return false;
    }

    public void showAd() {}
}

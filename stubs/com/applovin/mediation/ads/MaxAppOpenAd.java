/* Stand-in for AppLovin MAX's MaxAppOpenAd: loadAd answers onAdLoadFailed (no fill, posted); it is never ready. */
package com.applovin.mediation.ads;

import android.content.Context;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.NoFillError;

public class MaxAppOpenAd {
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxAppOpenAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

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

    /**
     * Empty here, unlike AppLovin MAX, whose showAd displays a loaded ad.
     */
    public void showAd() {}
}

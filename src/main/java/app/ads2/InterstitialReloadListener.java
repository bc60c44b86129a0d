/*
 * Handles the result of a reload started by InterstitialShowListener, using that owner's adHolder
 * and callback rather than holding its own. On success it replaces the held ad and passes the
 * holder to j. Failures go to f or g as AdErrorInfo.
 */
package app.ads2;

import android.util.Log;

import adcallback.AdCallback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import adlisteners.AdErrorInfo;

public final class InterstitialReloadListener extends AdCallback {
    /**
     * 0 marks a reload started after a close and 1 one started after a show failure; only the
     * load-failure path reads it.
     */
    public final int kind;
    public final InterstitialShowListener owner;

    public InterstitialReloadListener(InterstitialShowListener owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onInterstitialLoad(InterstitialAd interstitialAd) {
        Log.d("AzAds", "Admob shouldReloadAds success");
        owner.adHolder.setInterstitialAd(interstitialAd);
        owner.callback.j(owner.adHolder);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (kind) {
            case 0:
                // A reload after closing drops the old ad before reporting the failure.
                owner.adHolder.setInterstitialAd(null);
                owner.callback.f(new AdErrorInfo(error));
                return;
            default:
                owner.callback.f(new AdErrorInfo(error));
                return;
        }
    }

    @Override
    public final void onAdFailedToShow(AdError error) {
        owner.callback.g(new AdErrorInfo(error));
    }
}

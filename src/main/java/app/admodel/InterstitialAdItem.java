/*
 * Setting an AdMob ad writes both interstitialAd and loadedAd, while setting a MAX ad writes only
 * loadedAd. The getters read loadedAd by type, and isReady needs both the loaded state and a
 * non-null ad.
 */
package app.admodel;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/** A loaded (or not yet loaded) interstitial of either network; loadedAd is the network's ad object. */
public final class InterstitialAdItem {
    public InterstitialAd interstitialAd;
    public Object loadedAd;
    public AdStatus status = AdStatus.AD_INIT;

    public void setInterstitialAd(InterstitialAd ad) {
        interstitialAd = ad;
        loadedAd = ad;
        status = ad != null ? AdStatus.AD_LOADED : AdStatus.AD_INIT;
    }

    public void setMaxInterstitial(MaxInterstitialAd ad) {
        loadedAd = ad;
        status = AdStatus.AD_LOADED;
    }

    public InterstitialAd getAdMobInterstitial() {
        // After setMaxInterstitial this returns null, even if interstitialAd still holds an
        // earlier AdMob ad.
        return loadedAd instanceof InterstitialAd ? (InterstitialAd) loadedAd : null;
    }

    public MaxInterstitialAd getMaxInterstitial() {
        return loadedAd instanceof MaxInterstitialAd ? (MaxInterstitialAd) loadedAd : null;
    }

    public boolean isReady() {
        return status == AdStatus.AD_LOADED && loadedAd != null;
    }
}

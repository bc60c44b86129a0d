/*
 * Receives the result of the app-open request whose paid events are logged under adUnitId. Success
 * stores the ad in owner.adHf with its load time; failure falls back to a request for
 * adUnitIdFallback handled by NormalAppOpenLoadCallback. loadingHf is cleared on both paths.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import app.analytics.AdEventLogger;

public final class HighFloorAppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager owner;

    public HighFloorAppOpenLoadCallback(AppOpenManager appOpenManager) {
        this.owner = appOpenManager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        this.owner.loadingHf = false;
        Log.e("AppOpenManager", "onAppOpenAdFailedToLoad HF: " + loadAdError.getMessage());
        AppOpenManager appOpenManager = this.owner;
        // The fallback runs only if no normal ad is held and none is loading; loadingNormal is set
        // before the call so a second request is not started.
        if (appOpenManager.adNormal == null && !appOpenManager.loadingNormal) {
            appOpenManager.loadingNormal = true;
            AppOpenAd.load(appOpenManager.application, appOpenManager.adUnitIdFallback, new AdRequest.Builder().build(), new NormalAppOpenLoadCallback(appOpenManager));
        }
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        super.onAdLoaded(appOpenAd);
        this.owner.loadingHf = false;
        Log.d("AppOpenManager", "onAdLoaded: ads Open Resume High Floor ");
        appOpenAd.setOnPaidEventListener(adValue -> AdEventLogger.logPaid(owner.adUnitId));
        this.owner.adHf = appOpenAd;
        // hfLoadTime is wall-clock milliseconds since the epoch, taken after the ad is stored.
        this.owner.hfLoadTime = new Date().getTime();
    }
}

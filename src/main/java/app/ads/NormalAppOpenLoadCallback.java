/*
 * Receives the result of the fallback app-open request for adUnitIdFallback: success stores the ad
 * in owner.adNormal, records its load time in epoch milliseconds and logs paid events under that
 * unit id. loadingNormal is cleared on both paths; a failure is only logged, with no retry here.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import app.analytics.AdEventLogger;

public final class NormalAppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager owner;

    public NormalAppOpenLoadCallback(AppOpenManager appOpenManager) {
        this.owner = appOpenManager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        this.owner.loadingNormal = false;
        Log.e("AppOpenManager", "onAppOpenAdFailedToLoad: " + loadAdError.getMessage());
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        super.onAdLoaded(appOpenAd);
        this.owner.loadingNormal = false;
        Log.d("AppOpenManager", "onAdLoaded: ads Open Resume Normal ");
        appOpenAd.setOnPaidEventListener(adValue -> AdEventLogger.logPaid(owner.adUnitIdFallback));
        this.owner.adNormal = appOpenAd;
        this.owner.normalLoadTime = new Date().getTime();
    }
}

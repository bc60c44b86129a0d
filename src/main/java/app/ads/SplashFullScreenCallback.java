/*
 * Relays events of the shown splash app-open ad to the AdCallback and keeps the static
 * AppOpenManager.isShowingAd in step: true once shown, false on dismissal or show failure. Both
 * end paths call onNextAction and then, 300 ms later on the main looper, run PostTask with the
 * owner and 20. Clicks are logged under owner.adUnitIdAlt.
 */
package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.analytics.AdEventLogger;
import app.back.PostTask;
import adcallback.AdCallback;

public final class SplashFullScreenCallback extends FullScreenContentCallback {
    public final AdCallback callback;
    public final Activity activity;
    public final AppOpenManager owner;

    public SplashFullScreenCallback(AppOpenManager appOpenManager, AdCallback adCallback, Activity activity) {
        this.owner = appOpenManager;
        this.callback = adCallback;
        this.activity = activity;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        AppOpenManager appOpenManager = this.owner;
        String adUnitId = appOpenManager.adUnitIdAlt;
        AdEventLogger.logClick(activity, adUnitId);
        this.callback.onAdClicked();
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AdCallback adCallback = this.callback;
        // onAdClosed runs before the splash slots are cleared and before onNextAction, so the
        // caller hears of the close first.
        adCallback.onAdClosed();
        AppOpenManager appOpenManager = this.owner;
        // Both splash slots are nulled, whichever of them was shown.
        appOpenManager.adSplashHf = null;
        appOpenManager.adSplashNormal = null;
        AppOpenManager.isShowingAd = false;
        adCallback.onNextAction();
        new Handler(Looper.getMainLooper()).postDelayed(new PostTask(appOpenManager, 20), 300L);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.e("AppOpenManager", "onAdFailedToShowFullScreenContent splash: " + adError.getMessage());
        AdCallback adCallback = this.callback;
        // Unlike dismissal, a show failure leaves adSplashHf and adSplashNormal set.
        adCallback.onAdFailedToShow(adError);
        AppOpenManager.isShowingAd = false;
        adCallback.onNextAction();
        AppOpenManager appOpenManager = this.owner;
        new Handler(Looper.getMainLooper()).postDelayed(new PostTask(appOpenManager, 20), 300L);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("AppOpenManager", "onAdShowedFullScreenContent splash: ");
        this.callback.onAdShowed();
        AppOpenManager.isShowingAd = true;
    }
}

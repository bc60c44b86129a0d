/*
 * Handles the splash app-open load: on failure it tells the callback to move on and then reports
 * the error; on success it stores the ad in owner.adSplashNormal and later calls onAdSplashReady
 * through a mode-1 TimeoutRunnable. Both paths remove timeoutRunnable from handler, so that
 * pending timeout cannot run after a result has arrived.
 */
package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import adcallback.AdCallback;
import app.analytics.AdEventLogger;

public final class SplashAppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager owner;
    public final AdCallback callback;
    public final Handler handler;
    public final Runnable timeoutRunnable;
    /**
     * Must come from System.currentTimeMillis, since onAdLoaded subtracts it from that clock.
     */
    public final long startTime;
    public final long minDisplayTime;
    public final Activity activity;

    public SplashAppOpenLoadCallback(AppOpenManager appOpenManager, AdCallback splashCallback, Handler handler, TimeoutRunnable timeoutRunnable, Activity activity, long startTime) {
        this.owner = appOpenManager;
        this.callback = splashCallback;
        this.handler = handler;
        this.timeoutRunnable = timeoutRunnable;
        this.activity = activity;
        this.startTime = startTime;
        // minDisplayTime is always 3000 ms.
        this.minDisplayTime = 3000L;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        Log.d("AppOpenManager", "onAdFailedToLoad: splash: " + loadAdError.getMessage());
        AdCallback adCallback = this.callback;
        adCallback.onNextAction();
        adCallback.onAdFailedToLoad(loadAdError);
        // The timeout is removed last here, after onNextAction and onAdFailedToLoad have already
        // run.
        this.handler.removeCallbacks(this.timeoutRunnable);
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        super.onAdLoaded(appOpenAd);
        Log.d("AppOpenManager", "onAdLoaded: splash");
        this.handler.removeCallbacks(this.timeoutRunnable);
        this.owner.adSplashNormal = appOpenAd;
        appOpenAd.setOnPaidEventListener(adValue -> AdEventLogger.logPaid(owner.adUnitIdAlt));
        // Example: a load that took 1200 ms posts the ready call after 1800 ms; one that took 3500
        // ms posts it with delay 0.
        long elapsed = System.currentTimeMillis() - this.startTime;
        Handler handler = new Handler(Looper.getMainLooper());
        AdCallback adCallback = this.callback;
        // Keep the splash visible for at least minDisplayTime before reporting readiness.
        handler.postDelayed(new TimeoutRunnable(adCallback, 1), elapsed >= this.minDisplayTime ? 0L : this.minDisplayTime - elapsed);
    }
}

/*
 * Runs one of two splash steps chosen by mode: 0 is the load timeout, calling onNextAction and
 * clearing AppOpenManager.isShowingAd; any other value, such as the 1 posted by
 * SplashAppOpenLoadCallback, calls onAdSplashReady.
 */
package app.ads;

import android.util.Log;

import adcallback.AdCallback;

public final class TimeoutRunnable implements Runnable {
    public final int mode;

    public final AdCallback callback;

    public TimeoutRunnable(AdCallback adCallback, int mode) {
        this.mode = mode;
        this.callback = adCallback;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        AdCallback adCallback = this.callback;
        switch (mode) {
            case 0: {
                Log.d("AppOpenManager", "getAdSplash time out");
                adCallback.onNextAction();
                AppOpenManager.isShowingAd = false;
                return;
            }
            default: {
                adCallback.onAdSplashReady();
                return;
            }
        }
    }
}

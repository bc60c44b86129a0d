/*
 * Relays full-screen events of an app-open ad back to its AppOpenManager, with mode choosing which
 * slot the instance belongs to: 0 for adHf and adUnitId, any other value for adNormal and
 * adUnitIdFallback. Every event goes to owner.fullScreenCallback when it is set; show, dismiss and
 * show-failure events also require owner.notifyOnDismiss, while clicks and impressions do not. The
 * static AppOpenManager.isShowingAd is set true when an ad shows and false when it is dismissed or
 * fails to show, and the matching slot is nulled. A show failure also calls owner.loadAd.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.analytics.AdEventLogger;

public final class AppOpenFullScreenCallback extends FullScreenContentCallback {
    /**
     * Only 0 is special: any other value, such as 1 or -1, falls to the default branch and acts on
     * the normal slot.
     */
    public final int mode;

    public final Activity activity;
    public final AppOpenManager owner;

    public AppOpenFullScreenCallback(AppOpenManager appOpenManager, Activity activity, int mode) {
        this.mode = mode;
        this.owner = appOpenManager;
        this.activity = activity;
    }

    /**
     * Logs the click under the unit id of this slot before forwarding it to the owner's callback.
     */
    @Override
    public final void onAdClicked() {
        Activity activity = this.activity;
        AppOpenManager appOpenManager = this.owner;
        switch (this.mode) {
            case 0: {
                super.onAdClicked();
                AdEventLogger.logClick(activity, appOpenManager.adUnitId);
                FullScreenContentCallback fullScreenContentCallback = appOpenManager.fullScreenCallback;
                if (fullScreenContentCallback != null) {
                    fullScreenContentCallback.onAdClicked();
                    return;
                }
                return;
            }
            default: {
                super.onAdClicked();
                AdEventLogger.logClick(activity, appOpenManager.adUnitIdFallback);
                FullScreenContentCallback fullScreenContentCallback2 = appOpenManager.fullScreenCallback;
                if (fullScreenContentCallback2 != null) {
                    fullScreenContentCallback2.onAdClicked();
                    return;
                }
                return;
            }
        }
    }

    /**
     * The slot is nulled first, then listeners are told, then isShowingAd is cleared and the
     * loading dialog dismissed; unlike the failure path, no new load is started here.
     */
    @Override
    public final void onAdDismissedFullScreenContent() {
        AppOpenManager appOpenManager = this.owner;
        switch (this.mode) {
            case 0: {
                appOpenManager.adHf = null;
                FullScreenContentCallback fullScreenContentCallback = appOpenManager.fullScreenCallback;
                if (fullScreenContentCallback != null && appOpenManager.notifyOnDismiss) {
                    fullScreenContentCallback.onAdDismissedFullScreenContent();
                }
                AppOpenManager.isShowingAd = false;
                appOpenManager.dismissLoadingDialog();
                return;
            }
            default: {
                appOpenManager.adNormal = null;
                FullScreenContentCallback fullScreenContentCallback2 = appOpenManager.fullScreenCallback;
                if (fullScreenContentCallback2 != null && appOpenManager.notifyOnDismiss) {
                    fullScreenContentCallback2.onAdDismissedFullScreenContent();
                }
                AppOpenManager.isShowingAd = false;
                appOpenManager.dismissLoadingDialog();
                return;
            }
        }
    }

    /**
     * Reports the error, drops the slot's ad, clears isShowingAd and calls owner.loadAd so another
     * ad is requested.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Activity activity = this.activity;
        AppOpenManager appOpenManager = this.owner;
        switch (this.mode) {
            case 0: {
                Log.e("AppOpenManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                FullScreenContentCallback fullScreenContentCallback = appOpenManager.fullScreenCallback;
                if (fullScreenContentCallback != null && appOpenManager.notifyOnDismiss) {
                    fullScreenContentCallback.onAdFailedToShowFullScreenContent(adError);
                }
                // The loading dialog is dismissed only while this activity is not destroyed;
                // otherwise it is left alone.
                if (!activity.isDestroyed()) {
                    Log.d("AppOpenManager", "dismiss dialog loading ad open: ");
                    appOpenManager.dismissLoadingDialog();
                }
                appOpenManager.adHf = null;
                AppOpenManager.isShowingAd = false;
                appOpenManager.loadAd();
                return;
            }
            default: {
                Log.e("AppOpenManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                FullScreenContentCallback fullScreenContentCallback2 = appOpenManager.fullScreenCallback;
                if (fullScreenContentCallback2 != null && appOpenManager.notifyOnDismiss) {
                    fullScreenContentCallback2.onAdFailedToShowFullScreenContent(adError);
                }
                if (!activity.isDestroyed()) {
                    Log.d("AppOpenManager", "dismiss dialog loading ad open: ");
                    appOpenManager.dismissLoadingDialog();
                }
                appOpenManager.adNormal = null;
                AppOpenManager.isShowingAd = false;
                appOpenManager.loadAd();
                return;
            }
        }
    }

    /**
     * Impressions are forwarded whenever a callback is set, regardless of notifyOnDismiss.
     */
    @Override
    public final void onAdImpression() {
        AppOpenManager appOpenManager = this.owner;
        switch (this.mode) {
            case 0: {
                super.onAdImpression();
                FullScreenContentCallback fullScreenContentCallback = appOpenManager.fullScreenCallback;
                if (fullScreenContentCallback != null) {
                    fullScreenContentCallback.onAdImpression();
                    return;
                }
                return;
            }
            default: {
                super.onAdImpression();
                FullScreenContentCallback fullScreenContentCallback2 = appOpenManager.fullScreenCallback;
                if (fullScreenContentCallback2 != null) {
                    fullScreenContentCallback2.onAdImpression();
                    return;
                }
                return;
            }
        }
    }

    /**
     * The slot is nulled already at show time, so at dismissal it is found empty; isShowingAd
     * stays true until dismissal or a show failure.
     */
    @Override
    public final void onAdShowedFullScreenContent() {
        AppOpenManager appOpenManager = this.owner;
        switch (this.mode) {
            case 0: {
                FullScreenContentCallback fullScreenContentCallback = appOpenManager.fullScreenCallback;
                if (fullScreenContentCallback != null && appOpenManager.notifyOnDismiss) {
                    fullScreenContentCallback.onAdShowedFullScreenContent();
                }
                AppOpenManager.isShowingAd = true;
                appOpenManager.adHf = null;
                Log.d("AppOpenManager", "onAdShowedFullScreenContent: High Floor");
                return;
            }
            default: {
                FullScreenContentCallback fullScreenContentCallback2 = appOpenManager.fullScreenCallback;
                if (fullScreenContentCallback2 != null && appOpenManager.notifyOnDismiss) {
                    fullScreenContentCallback2.onAdShowedFullScreenContent();
                }
                AppOpenManager.isShowingAd = true;
                appOpenManager.adNormal = null;
                Log.d("AppOpenManager", "onAdShowedFullScreenContent: Normal");
                return;
            }
        }
    }
}

/*
 * Loads and shows AdMob ads through one shared AdsManager: interstitial loads, a splash
 * interstitial shown behind a loading dialog, and adaptive banners. Both load paths first check
 * the unit id against the ad_ids_test resource array and, on a match, post a warning that throws
 * outside DevFlags.devMode. The purchase flag from PurchaseManager cuts loads short, giving either
 * an empty interstitial result or a banner failure. showSplash works on instance state: it needs
 * interstitialAd set beforehand, cancels the pending timeoutHandler/timeoutRunnable pair, replaces
 * loadingDialog and defers its next step to a DelayedTask run 800 ms later.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import adconfig.AdConfig;
import androidx.appcompat.app.AppCompatActivity;
import norririx.vn.mobile.R;

import adcallback.AdCallback;
import app.config.DevFlags;
import app.dialog.LoadingDialog;
import app.notification.TestAdWarningChannel;
import app.purchase.PurchaseManager;
import app.task.DelayedTask;

public final class AdsManager {

    /**
     * Set lazily by getInstance and returned to every later caller.
     */
    public static AdsManager instance;
    public boolean isPurchasedCheck;
    public boolean isTestWarningShown;

    public Context context;
    public LoadingDialog loadingDialog;
    public boolean isShowingSplash;
    public boolean isLoading;
    public Handler timeoutHandler;
    public Runnable timeoutRunnable;

    public int loadState;
    public InterstitialAd interstitialAd;

    public AtomicBoolean initialized = new AtomicBoolean(false);
    public AdConfig config;
    public boolean debugMode;
    public boolean isDebugFirebase;
    public int interstitialCounter;
    public boolean isTimeout;
    public boolean isShowingAd;
    public boolean isShowLoadingSplash;

    /**
     * Posts a "test ad id" notification, then throws unless DevFlags.devMode is set. type picks
     * the label: 2 banner, 3 interstitial, 4 rewarded, 5 native, anything else no prefix. type is
     * also the notification id, so a later warning for the same format replaces the earlier one.
     */
    public static void showTestAdWarning(Context context, int type, String adUnitId) {
        String msg = "";
        switch (type) {
            case 2: { msg = "Banner Ads: "; break; }
            case 3: { msg = "Interstitial Ads: "; break; }
            case 4: { msg = "Rewarded Ads: "; break; }
            case 5: { msg = "Native Ads: "; break; }
        }
        msg = msg + adUnitId;

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "warning_ads");
        notificationBuilder.setContentTitle("Found test ad id");
        notificationBuilder.setContentText(msg);
        notificationBuilder.setSmallIcon(R.drawable.ic_notification_ads);
        Notification notification = notificationBuilder.build();
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // FLAG_AUTO_CANCEL makes a tap on the notification remove it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        // On API 26 (O) and later a channel is registered before notify, because notifications
        // posted there must belong to a channel.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.O) {
            NotificationChannel channel = TestAdWarningChannel.createNotificationChannel();
            notificationManager.createNotificationChannel(channel);
        }
        // Posting comes before the devMode check, so the warning is visible even when the method
        // then throws.
        notificationManager.notify(type, notification);
        Log.e("AzAdmob", "Found test ad id on debug : " + DevFlags.devMode);
        // Test ad ids are only allowed outside production.
        if (!DevFlags.devMode) {
            Log.e("AzAdmob", "Found test ad id on environment production. use test id only for develop environment ");
            throw new RuntimeException("Found test ad id on environment production. Id found: " + adUnitId);
        }
    }

    public static AdsManager getInstance() {
        if (instance == null) {
            // Fields are reset only when the instance is first created; later calls return it
            // unchanged.
            AdsManager adsManager = new AdsManager();
            adsManager.loadState = 0;
            adsManager.isPurchasedCheck = false;
            adsManager.isTestWarningShown = false;
            instance = adsManager;
            instance.isShowingSplash = false;
        }
        return instance;
    }

    public static void loadInterstitial(Context context, String adUnitId, AdCallback listener) {
        // The resource array is read on each call; a match posts the interstitial warning (type
        // 3), which throws before any request when DevFlags.devMode is false.
        boolean isTestId = Arrays.asList(context.getResources().getStringArray(R.array.ad_ids_test)).contains(adUnitId);
        if (isTestId) {
            showTestAdWarning(context, 3, adUnitId);
        }

        boolean isPurchased = PurchaseManager.getInstance().purchasesChanged;

        // A per-unit integer in the setting_admod.pref preferences, read with default 0, caps
        // loads: at 100 or above, or when purchased, listener.onInterstitialLoad(null) is called
        // with no request; at 99 a request is made. An id never stored reads 0 and so loads.
        if (isPurchased || context.getSharedPreferences("setting_admod.pref", 0).getInt(adUnitId, 0) >= 100) {
            listener.onInterstitialLoad(null);
        } else {
            AdRequest adRequest = new AdRequest.Builder().build();
            // Results arrive asynchronously through InterstitialLoadCallback, which is given the
            // listener and context.
            InterstitialAd.load(context, adUnitId, adRequest, new InterstitialLoadCallback(listener, context));
        }
    }

    /**
     * Proceeds only when interstitialAd is already loaded and the app process is in the
     * foreground; otherwise the callback is told to move on or that showing failed.
     * isShowingSplash is set true first and is cleared here only on the background path.
     */
    public final void showSplash(AppCompatActivity activity, AdCallback callback) {
        isShowingSplash = true;
        Log.d("AzAdmob", "onShowSplash: ");

        if (interstitialAd != null) {
            // Cancels the pending load timeout so it cannot fire while this ad is being shown; the
            // handler and the runnable may each be null.
            Handler handler = timeoutHandler;
            if (handler != null) {
                Runnable runnable = timeoutRunnable;
                if (runnable != null) {
                    handler.removeCallbacks(runnable);
                }
            }

            if (callback != null) {
                callback.onSplashShowStart();
            }

            // The content callback is attached before anything is shown, so every show event for
            // this ad reaches SplashInterstitialCallback.
            interstitialAd.setFullScreenContentCallback(new SplashInterstitialCallback(this, callback));

            // RESUMED on the process lifecycle means an activity of the app is in the foreground;
            // below that the show is refused with AdError code 0 and isShowingSplash is cleared.
            if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                try {
                    // A loading dialog still on screen is dismissed before a new one replaces it,
                    // so at most one is tracked; a failing dismiss is only printed.
                    Dialog dialog = loadingDialog;
                    if (dialog != null && dialog.isShowing()) {
                        try {
                            loadingDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    loadingDialog = new LoadingDialog(activity, 1);
                    try {
                        // If the new dialog cannot be shown, the flow moves on via onNextAction
                        // and returns without scheduling the delayed step.
                        loadingDialog.show();
                    } catch (Exception e) {
                        callback.onNextAction();
                        return;
                    }
                } catch (Exception e) {
                    // Failures in creating the dialog clear loadingDialog but do not stop the
                    // flow; the delayed step is still scheduled.
                    loadingDialog = null;
                    e.printStackTrace();
                }

                // new Handler() binds to the calling thread's looper, so this must run on a thread
                // that has one; DelayedTask receives this manager, the activity and the callback
                // 800 ms later.
                new Handler().postDelayed(new DelayedTask(13, this, activity, callback), 800L);
            } else {
                callback.onAdFailedToShow(new AdError(0, " show fail in background after show loading ad", "AzAds"));
                Log.e("AzAdmob", "onShowSplash: fail on background");
                isShowingSplash = false;
            }
        } else {
            // No loaded ad: the caller continues right away.
            callback.onNextAction();
        }
    }

    /**
     * Requests one adaptive banner; results reach the caller only through BannerAdListener.
     */
    public final void loadBanner(Activity activity, String adUnitId, String size, AdCallback callback) {
        boolean isTestId = Arrays.asList(activity.getResources().getStringArray(R.array.ad_ids_test)).contains(adUnitId);
        if (isTestId) {
            // A test id posts the banner warning (type 2) and throws outside devMode, before the
            // purchase check runs.
            showTestAdWarning(activity, 2, adUnitId);
        }
        boolean isPurchased = PurchaseManager.getInstance().purchasesChanged;
        if (isPurchased) {
            // Purchased users never get a request; the callback sees LoadAdError code 1999 with
            // message App isPurchased.
            callback.onAdFailedToLoad(new LoadAdError(1999, "App isPurchased", "", null, null));
            return;
        }
        try {
            AdView adView = new AdView(activity);
            adView.setAdUnitId(adUnitId);
            Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            defaultDisplay.getMetrics(displayMetrics);
            // Width in dp is widthPixels / density, truncated by the int cast: 1080 px at density
            // 2.75 gives 392.7, so 392 dp is passed for the anchored adaptive size of the current
            // orientation.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (displayMetrics.widthPixels / displayMetrics.density));
            adView.setAdSize(adSize);
            adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

            // The listener is attached before loadAd so no load event is missed; it receives this
            // manager, the callback, the view and the unit id.
            adView.setAdListener(new BannerAdListener(this, callback, adView, adUnitId));
            // A non-empty size string is sent unchanged under the collapsible key in AdMobAdapter
            // network extras; null or empty sends a plain request.
            if (size != null && !size.isEmpty()) {
                AdRequest.Builder builder = new AdRequest.Builder();
                Bundle extras = new Bundle();
                extras.putString("collapsible", size);
                builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
                adView.loadAd(builder.build());
            } else {
                adView.loadAd(new AdRequest.Builder().build());
            }

        } catch (Exception e) {
            // Any exception while building or loading the view is only printed; the callback is
            // not told, so the caller gets no result in that case.
            e.printStackTrace();
        }
    }
}

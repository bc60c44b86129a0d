package app.ads2;

import android.app.Application;

import androidx.lifecycle.P_2;

import appopen.AppOpenAdListener;
import app.ads.AppOpenManager;

import com.applovin.mediation.ads.MaxAppOpenAd;

import config.AdsConfig;

/**
 * Sets up MAX app-open ads through the {@link AppOpenManager} when the config enables them.
 */
public final class AppOpenAdStarter extends maxcallback.MaxAdCallback {

    public final MaxAdsManager loader;

    public AppOpenAdStarter(MaxAdsManager loader) {
        this.loader = loader;
    }

    @Override
    public final void onInitialized() {
        MaxAdsManager manager = loader;
        // When app-open ads are off, nothing is registered and no MaxAppOpenAd is created.
        if (manager.config.appOpenEnabled) {
            AppOpenManager appOpenManager = AppOpenManager.getInstance();
            AdsConfig config = manager.config;
            Application application = config.application;
            String adUnitId = config.appOpenAdUnitId;
            // The showing flag and the application are set before the manager is registered for
            // lifecycle callbacks. The listener is attached before loadAd, so load events reach
            // it.
            appOpenManager.isShowingAd = false;
            appOpenManager.application = application;
            application.registerActivityLifecycleCallbacks(appOpenManager);
            P_2.k.h.a(appOpenManager);
            (appOpenManager.appOpenAd = new MaxAppOpenAd(adUnitId, application)).setListener(new AppOpenAdListener(appOpenManager));
            appOpenManager.appOpenAd.loadAd();
        }
    }
}

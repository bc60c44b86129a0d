/*
 * Acts when onInitialized is called and the config has ads enabled. It resets the shared
 * AppOpenManager, hooks it to the application's activity callbacks and to the process lifecycle,
 * then creates a MaxAppOpenAd for the configured unit and starts loading it.
 */
package app.ads2;

import android.app.Application;

import androidx.lifecycle.ProcessLifecycleOwner;

import appopen.AppOpenAdListener;
import app.ads.AppOpenManager;
import app.maxads.MaxAdsManager;

import com.applovin.mediation.ads.MaxAppOpenAd;

import adconfig.AdConfig;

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
        if (manager.config.adsEnabled) {
            AppOpenManager appOpenManager = AppOpenManager.getInstance();
            AdConfig config = manager.config;
            Application application = config.application;
            String adUnitId = config.adUnitId;
            // Reset before the manager is registered, so no earlier showing state carries into the
            // new hooks.
            appOpenManager.isShowingAd = false;
            appOpenManager.application = application;
            application.registerActivityLifecycleCallbacks(appOpenManager);
            ProcessLifecycleOwner.get().getLifecycle().addObserver(appOpenManager);
            (appOpenManager.appOpenAd = new MaxAppOpenAd(adUnitId, application)).setListener(new AppOpenAdListener(appOpenManager));
            // The listener is attached on the line above before loadAd runs, so the load result
            // reaches AppOpenAdListener.
            appOpenManager.appOpenAd.loadAd();
        }
    }
}

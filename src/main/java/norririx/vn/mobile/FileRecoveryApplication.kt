/*
 * Startup wiring for the application, run once in onCreate. It publishes the injected preferences
 * and the application context to static holders, and registers an ad cache and display strategy in
 * AdRegistry. It then builds one AdConfig and hands it to both ad managers and to AdsController,
 * whose debug flag and debugInfo buffer are shared by every later step. With that in place, it
 * initializes AppsFlyer (only when enabled), Adjust and Facebook, and listens for Facebook flush
 * broadcasts. Finally it keeps app-open ads off the subscription screen.
 */
package norririx.vn.mobile

import adconfig.AdConfig
import adconfig.AdConfigHolder
import app.ads3.AdCache
import adrepository.AdRegistry
import app.ads.AdsManager
import app.ads.AppOpenManager
import app.maxads.MaxAdsManager
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import appcontext.AppContextHolder
import attribution.AppsFlyerTracker
import norririx.vn.mobile.sub.SubscriptionActivity
import app.di.BaseApplication
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.appsflyer.AppsFlyerLib
import com.appsflyer.adrevenue.AppsFlyerAdRevenue
import com.facebook.FacebookSdk
import adconfig.AdjustParams
import app.ads2.ActivityLifecycleTracker
import app.ads2.AdsController
import eventlisteners.AdjustEventSucceededListener
import failurelisteners.AdjustEventFailedListener
import app.config.DevFlags
import preferences.AppPreferences
import receiver.CallbackReceiver
import sessionlisteners.AdjustSessionSucceededListener
import app.io.callbacks.AdSettingsHolder
import app.tracking.AdjustListenerStub

class FileRecoveryApplication : BaseApplication() {
    lateinit var sharedPreferences: AppPreferences

    companion object {
        /**
         * Static copy of the preferences, filled in onCreate; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var appSharedPreferences: AppPreferences
        /** The app preferences, under the name the screens use. */
        val prefs get() = appSharedPreferences

    }

    override fun onCreate() {
        super.onCreate()
        // Runs after super.onCreate(); if nothing has set sharedPreferences by then, this line
        // throws UninitializedPropertyAccessException.
        appSharedPreferences = sharedPreferences

        AppContextHolder.context = this

        val adRepository = AdCache()
        val adDisplayStrategy = AdConfigHolder()
        AdRegistry.adRepository = adRepository
        AdRegistry.adDisplayStrategy = adDisplayStrategy

        val buildDebug: Boolean = BuildConfig.build_debug

        val config = AdConfig()
        config.adNetwork = 0
        config.isDevMode = false
        config.application = this
        adConfig = config
        // Adjust app token
        config.adjustParams = AdjustParams("YOUR_ADJUST_APP_TOKEN", 8)
        config.settings = AdSettingsHolder(0)
        config.adUnitId = "YOUR_ADMOB_AD_UNIT_ID"
        config.adsEnabled = true
        val testDevices = testDeviceIds
        config.testDeviceIds = testDevices
        testDevices.add("YOUR_TEST_DEVICE_ID")

        AdsManager.getInstance()
        // The ad start-up (splash) reads the context and config from both ad managers
        AdsManager.getInstance().context = this
        AdsManager.getInstance().config = config
        MaxAdsManager.getInstance().context = this
        MaxAdsManager.getInstance().config = config

        val controller: AdsController = AdsController.getInstance()
        // Startup fails here with a RuntimeException if adConfig reads back null.
        val currentConfig = adConfig ?: throw RuntimeException("cant not set AzAdConfig null")

        controller.context = this
        controller.adConfig = currentConfig


        // Copies the config's dev flag into the global DevFlags. Separately, the controller's
        // debug flag comes from the build, so the two can differ.
        val devMode = currentConfig.isDevMode
        DevFlags.devMode = devMode
        controller.debug = buildDebug

        Log.i("AzAds", "Config variant dev: " + DevFlags.devMode)

        Log.i("AzAds", "init adjust")
        val appsFlyerSettings: AdSettingsHolder? = controller.adConfig.settings
        // AppsFlyer is set up only when settings exist and report enabled; otherwise none of its
        // SDK calls run.
        if (appsFlyerSettings != null && appsFlyerSettings.enabled) {
            Log.i("AzAds", "init appsflyer: ")

            AppsFlyerTracker.enabled = true
            val af = AppsFlyerTracker.getInstance()
            val appsFlyerConfig = controller.adConfig

            // The payload must be a String or null; any other type throws ClassCastException.
            val id = appsFlyerSettings.payload as String?

            af.context = this

            // A null id reaches the SDK as an empty string, not as null.
            AppsFlyerLib.getInstance().init(id.orEmpty(), null, this)
            AppsFlyerLib.getInstance().start(this)

            val afRevenueBuilder: AppsFlyerAdRevenue.Builder =
                AppsFlyerAdRevenue.Builder(this)

            AppsFlyerAdRevenue.initialize(afRevenueBuilder.build())
            // AppsFlyer debug logging follows the config's dev flag, not the build flag.
            AppsFlyerLib.getInstance().setDebugLog(appsFlyerConfig.isDevMode)
        }
        setupAdjust(currentConfig, controller)
        FacebookSdk.sdkInitialize(this)
        // Each Facebook flush broadcast appends its extras to the controller's debugInfo.
        val flushCallback: (Intent) -> Unit = { controller.debugInfo.append("app events flushed: ").append(it.extras).append("\n") }
        val callbackReceiver = CallbackReceiver()
        // The receiver is stored on the controller first because the registration below reads it
        // back from there.
        controller.callbackReceiver = callbackReceiver
        callbackReceiver.callback = flushCallback
        // Listen for Facebook app event flushes
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(controller.callbackReceiver, IntentFilter("com.facebook.sdk.APP_EVENTS_FLUSHED"))
        AdsManager.getInstance().isDebugFirebase = true

        val appOpenManager = AppOpenManager.getInstance()
        Log.d("AppOpenManager", "disableAppResumeWithActivity: " + SubscriptionActivity::class.java.name)
        appOpenManager.disabledActivities.add(SubscriptionActivity::class.java)
    }

    /**
     * Builds and starts the Adjust SDK from the config, then writes a readable summary of that
     * setup into the controller's debugInfo.
     */
    private fun setupAdjust(adsConfig: AdConfig, adsController: AdsController) {

        val adjustParams = adsConfig.adjustParams
        val appToken = adjustParams.appToken as String?
        val fbAppId = adjustParams.facebookAppId as String?
        var environment: String? = "sandbox"
        // With isDevMode false, as set in onCreate, the environment becomes "production"; only dev
        // mode keeps "sandbox".
        if (!adsConfig.isDevMode) {
            environment = "production"
        }

        Log.i("Application", "setupAdjust: $environment")

        val config = AdjustConfig(adsConfig.application, appToken, environment)
        // Verbose logging is set for both environments.
        config.setLogLevel(LogLevel.VERBOSE)

        config.setOnAttributionChangedListener(AdjustListenerStub())
        config.setOnEventTrackingSucceededListener(AdjustEventSucceededListener(adsController, 18))
        config.setOnEventTrackingFailedListener(AdjustEventFailedListener(adsController, 14))
        config.setOnSessionTrackingSucceededListener(
            AdjustSessionSucceededListener(
                adsController, 13
            )
        )
        config.setOnSessionTrackingFailedListener(AdjustListenerStub())

        config.enableSendingInBackground()

        config.setFbAppId(fbAppId)

        // Initialize the SDK
        Adjust.initSdk(config)

        // adsConfig.application is this application, assigned in onCreate.
        adsConfig.application.registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
        val debugInfo: StringBuilder = adsController.debugInfo
        // The validity line is written after initSdk has already received the config, so it
        // reports on the config, not on whether initialization succeeded.
        if (config.isValid()) {
            debugInfo.append(config.getContext().getString(R.string.adjust_config_valid)).append("\n")
                .append("\n")
        } else {
            debugInfo.append(config.getContext().getString(R.string.adjust_config_invalid))
                .append("\n")
                .append("\n")
        }
        // Writes the token and the environment, each followed by a blank line.
        debugInfo.append(config.getContext().getString(R.string.token)).append(appToken)
            .append("\n")
            .append("\n")
            .append(config.getContext().getString(R.string.env_adjust))
            .append(environment)
            .append("\n")
            .append("\n")
    }
}

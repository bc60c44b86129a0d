/*
 * Requests ad consent, then, at most once per process, starts either the AdMob or the AppLovin MAX
 * SDK depending on the configured type. The consent request runs on every call, but the shared
 * initialized flag makes SDK setup one-shot. The returned value reflects only whether consent
 * allows requesting ads, not whether SDK setup ran or succeeded. A finishing activity gets false
 * at once.
 */
package splash

import app.ads2.AppOpenAdStarter
import app.ads.AdsManager
import adsdk.AdmobManager
import adsdk.AdsConsentManager
import app.ads.AppOpenManager
import adsdk.ConsentUtils
import adsdk.InitCompleteListener
import norririx.vn.mobile.presenter.splash.SplashActivity
import android.app.Application
import android.os.Build
import android.util.Log
import android.webkit.WebView
import androidx.lifecycle.ProcessLifecycleOwner
import com.applovin.sdk.AppLovinSdk
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import app.maxads.MaxAdsManager

suspend fun SplashActivity.initAdsNetwork(): Boolean = if (isFinishing) false else {
    var success: Boolean
    // with makes the consent manager the receiver, so this.consentInfo below reads its state right
    // after requestConsent.
    with(AdsConsentManager(this)) {
        requestConsent(false, "", false)
        success = ConsentUtils.canRequestAds(this.consentInfo)
        val adsManager = AdsManager.getInstance()
        // getAndSet flips the flag atomically, so repeated or concurrent calls see true and skip
        // setup; only the first caller initializes.
        if (!adsManager.initialized.getAndSet(true)) {
            Log.d("AzAds", "initAdsNetwork")
            when (adsManager.config.type) {
                0 -> {
                    val admobManager = AdmobManager.getInstance()
                    val context = adsManager.context
                    val list = adsManager.config.testDeviceIds
                    // A secondary process needs its own WebView data directory
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        val processName = Application.getProcessName()
                        if (context.packageName != processName) {
                            WebView.setDataDirectorySuffix(processName)
                        }
                    }
                    MobileAds.initialize(context, InitCompleteListener())
                    // Test device ids from the config apply to all later AdMob requests.
                    MobileAds.setRequestConfiguration(
                        RequestConfiguration.Builder().setTestDeviceIds(
                            list
                        ).build()
                    )
                    admobManager.context = context

                    if (adsManager.config.appOpenEnabled) {
                        val appResume = AppOpenManager.getInstance()
                        val config = adsManager.config
                        val application: Application = config.application
                        val adUnitId = config.appOpenAdUnitId
                        // The app-open manager is registered for both activity callbacks and
                        // process lifecycle events; primary and secondary ids are set to the same
                        // unit.
                        appResume.initialized = true
                        AppOpenManager.isShowingAd = false
                        appResume.application = application
                        application.registerActivityLifecycleCallbacks(appResume)
                        ProcessLifecycleOwner.get().lifecycle.addObserver(appResume)
                        appResume.adUnitId = adUnitId
                        appResume.secondaryAdUnitId = adUnitId
                    }
                }

                1 -> {
                    val maxManager = MaxAdsManager.getInstance()
                    val context = adsManager.context
                    val callback =
                        AppOpenAdStarter(maxManager)
                    val debug = adsManager.debugMode

                    // A secondary process needs its own WebView data directory
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        val processName = Application.getProcessName()
                        if (context.packageName != processName) {
                            WebView.setDataDirectorySuffix(processName)
                        }
                    }

                    // Debug mode opens the mediation debugger and turns on verbose logging before
                    // the SDK initializes.
                    if (debug) {
                        AppLovinSdk.getInstance(context).showMediationDebugger()
                        AppLovinSdk.getInstance(context).settings.setVerboseLogging(true)
                    }

                    AppLovinSdk.getInstance(context).setMediationProvider("max")
                    // Initialization finishes asynchronously: AppOpenAdStarter hears onInitialized
                    // later, while maxManager.context is set right away.
                    AppLovinSdk.initializeSdk(context) {
                        callback.onInitialized()
                    }

                    maxManager.context = context
                }
            }
        }
    }
    success
}

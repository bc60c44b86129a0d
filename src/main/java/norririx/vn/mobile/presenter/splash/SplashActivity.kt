/*
 * Runs the launch screen: initViews turns app-open showing off and starts loadSplash, while the
 * companion's showAdAndNavigate enters setupAndNavigate, which preloads banner, app-open,
 * interstitial and native ads and then picks one splash ad by whether this is the first start. The
 * chosen loader either calls its callback at once for purchased users or starts the load with
 * timeout runnables, going through AdMob or AppLovin objects by the mediation provider.
 * navigateNext turns app-open showing back on, records that the first start is over and picks the
 * next screen. onResume posts delayed runnables to the ad managers each time the screen returns.
 */
package norririx.vn.mobile.presenter.splash

import splash.SplashAppOpenCallback
import splash.SplashFullScreenCallback
import splash.SplashInterstitialHandler
import splash.SplashShowCallback

import app.ads.AppOpenManager
import app.ads.TimeoutRunnable
import app.ads.SplashAppOpenLoadCallback
import admob.AdmobTimeoutRunnable
import admob.InterstitialLoadListener
import app.ads.AdsManager

import app.ads2.AdsController
import app.ads2.AdListenerAdapter
import app.ads2.MaxAdListenerAdapter

import preload.SplashAdCallback
import preload.NativeAdLoader
import app.ads3.NativeAdManager
import app.ads3.InterstitialAdHelper

import banner.AdsBanner
import app.binding.ItemFrameBinding
import app.purchase.PurchaseManager
import app.language.InjectedActivityBase
import app.base.BaseActivity.Companion.launch

import adconfig.AdFeatureFlags
import splash.loadSplash

import adconfig.AdConfigHolder

import app.maxads.MaxAdsManager
import applovin.AppLovinTimeoutRunnable
import listeners.AppLovinAdListener
import tasks.AppOpenRunnable
import runnables.DelayedShowRunnable

import norririx.vn.mobile.FileRecoveryApplication
import norririx.vn.mobile.R
import norririx.vn.mobile.presenter.language.LanguageActivity
import norririx.vn.mobile.presenter.main.MainActivity
import norririx.vn.mobile.presenter.shortcut.NoteShortCutActivity
import norririx.vn.mobile.sub.SubscriptionActivity

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd

import kotlinx.coroutines.launch

import java.util.Calendar

class SplashActivity : InjectedActivityBase<ItemFrameBinding>(
    R.layout.splash_activity,
    7
) {
    /**
     * Holds the Lazy returned by viewModels, not the view model itself; reading .value creates or
     * fetches the SplashViewModel.
     */
    internal val viewModel = viewModels<SplashViewModel>()

    // Each handler is its own object, created on demand.
    private val bannerAd by lazy { AdsBanner(this) }
    /**
     * Built on first use and then reused, so every onResume hands the same interstitial callback
     * object to its listener.
     */
    private val interstitialHandler by lazy { SplashInterstitialHandler(this) }
    /**
     * Likewise built once and shared by every app-open runnable that onResume posts.
     */
    private val appOpenHandler   by lazy { SplashShowCallback(this) }

    override fun initViews() {
        super.initViews()
        // Set false here and true again only in navigateNext, so it stays false for the whole
        // splash flow.
        AppOpenManager.getInstance().isEnableShowAppOpenAd = false

        // lifecycleScope ties loadSplash to this activity, so the coroutine is cancelled when the
        // activity is destroyed.
        lifecycleScope.launch {
            loadSplash()
        }
    }

    /**
     * Private, so it is reached only through showAdAndNavigate; it preloads each ad format, then
     * hands over to exactly one splash-ad loader, which goes straight to navigateNext when its
     * format is disabled.
     */
    private fun setupAndNavigate() {
        // preload banner (inside runCatching)
        runCatching {
            loadBanner()
        }

        // preload App-Open
        if (AdFeatureFlags.appOpenSettings.isEnabled) {
            // The same unit id is copied to idAppOpenAdBackup again in loadAppOpenAd, which loads
            // the splash app-open ad itself.
            AppOpenManager.getInstance().idAppOpenAd =
                AdFeatureFlags.appOpenSettings.adUnitId
            AppOpenManager.getInstance().loadAppOpenAd()
        }

        // These three settings are written on every setup, whether or not app-open is enabled.
        AppOpenManager.getInstance().adConfigHolder = AdConfigHolder()
        AppOpenManager.getInstance().isSkipProcess = true
        AppOpenManager.getInstance().showAdDismissedCallback = SplashFullScreenCallback()

        InterstitialAdHelper.preloadAd(this, AdFeatureFlags.interstitialConfig)

        // one native ad loader per ad unit, shared across screens
        val nativeConfig = AdFeatureFlags.nativeConfig
        // getOrPut creates a loader only when none exists for this unit id, so a later setup
        // reuses the loader already in the shared map.
        val nativeAdLoader = NativeAdManager.loaders.getOrPut(nativeConfig.adUnitId) {
            NativeAdLoader(AdFeatureFlags.nativeAdSettings, nativeConfig)
        }
        nativeAdLoader.preload(this)

        val pref = FileRecoveryApplication.prefs
        // Example: a first start with splashTypeFirst "inter" takes loadInterstitialAd, and any
        // other value such as "app_open" takes loadAppOpenAd; once navigateNext has set the flag,
        // splashTypeSecond decides the same way.
        if (!pref.isHasShowedFirstTouch) {
            if (AdFeatureFlags.splashTypeFirst == "inter") {
                loadInterstitialAd()
            } else {
                loadAppOpenAd()
            }
        } else {
            if (AdFeatureFlags.splashTypeSecond == "inter") {
                loadInterstitialAd()
            } else {
                loadAppOpenAd()
            }
        }
    }

    private fun loadBanner() {
        // The frame is hidden when banners are disabled, yet setAdView and init still run in both
        // cases.
        binding!!.frame.visibility =
            if (AdFeatureFlags.bannerConfig.isEnabled) View.VISIBLE else View.GONE
        bannerAd.setAdView(binding!!.frame)
        bannerAd.init()
    }

    private fun loadInterstitialAd() {
        if (AdFeatureFlags.splashInterstitial.isEnabled) {
            val adsController = AdsController.getInstance()
            val adUnitId = AdFeatureFlags.splashInterstitial.adUnitId
            val splashAdCallback = SplashAdCallback(this, 1)
            // 0 = AdMob, 1 = AppLovin
            when (adsController.adConfig.mediationProvider) {
                0 -> {
                    val adsManager = AdsManager.getInstance()
                    val adListener = AdListenerAdapter(0, adsController, splashAdCallback)
                    // Both flags are reset before each load so state left from an earlier splash
                    // does not carry over.
                    adsManager.isTimeout = false
                    adsManager.isShowingAd = false
                    Log.i(
                        "AzAdmob",
                        "loadSplashInterstitalAds  start time loading:" + Calendar.getInstance().timeInMillis
                                + "    ShowLoadingSplash:" + adsManager.isShowLoadingSplash
                    )
                    // Purchased users skip the timers and the load, and the listener's next action
                    // runs at once.
                    if (PurchaseManager.getInstance().isPurchased) {
                        adListener.onNextAction()
                    } else {
                        // Two runnables are posted: one after 3 s with argument 0 on a Handler
                        // kept nowhere, and one after 15 s with argument 1 whose handler and
                        // runnable are stored on the manager, where code holding the manager can
                        // reach and remove it.
                        Handler().postDelayed(AdmobTimeoutRunnable(adsManager, this, adListener, 0), 3000L)
                        val timeoutHandler = Handler()
                        adsManager.timeoutHandler = timeoutHandler
                        val timeoutRunnable = AdmobTimeoutRunnable(adsManager, this, adListener, 1)
                        adsManager.timeoutRunnable = timeoutRunnable
                        timeoutHandler.postDelayed(timeoutRunnable, 15000L)
                        // Set before the load starts; onResume's AppLovin branch reads the
                        // matching flag on MaxAdsManager before posting.
                        adsManager.isShowLoadingSplash = true
                        AdsManager.loadInterstitial(this, adUnitId, InterstitialLoadListener(adsManager, this, adListener))
                    }
                }
                1 -> {
                    val appLovinManager = MaxAdsManager.getInstance()
                    val maxListener = MaxAdListenerAdapter(splashAdCallback, 0)
                    appLovinManager.isTimeout = false
                    appLovinManager.isShowingAd = false
                    Log.i(
                        "AppLovin",
                        "loadSplashInterstitialAds  start time loading:" + Calendar.getInstance().timeInMillis
                                + " ShowLoadingSplash:" + appLovinManager.isShowLoadingSplash
                    )
                    if (PurchaseManager.getInstance().isPurchased) {
                        maxListener.onContinue()
                    } else {
                        // Created and stored on the manager first; onResume later checks this
                        // field for null.
                        val interstitialAd = appLovinManager.createInterstitialAd(this, adUnitId)
                        appLovinManager.interstitialAd = interstitialAd
                        // Same 3 s and 15 s pair as the AdMob branch, built with AppLovin
                        // runnables.
                        Handler().postDelayed(AppLovinTimeoutRunnable(appLovinManager, this, maxListener, 0), 3000L)
                        val timeoutHandler = Handler()
                        appLovinManager.timeoutHandler = timeoutHandler
                        val timeoutRunnable = AppLovinTimeoutRunnable(appLovinManager, this, maxListener, 1)
                        appLovinManager.timeoutRunnable = timeoutRunnable
                        timeoutHandler.postDelayed(timeoutRunnable, 15000L)
                        appLovinManager.isShowLoadingSplash = true
                        interstitialAd.setListener(AppLovinAdListener(appLovinManager, this, maxListener))
                    }
                }
            }
        } else {
            navigateNext()
        }
    }

    private fun loadAppOpenAd() {
        if (AdFeatureFlags.appOpenSettings.isEnabled) {
            // AppOpenAd.load below reads idAppOpenAdBackup, not the settings, so this copy must
            // happen first.
            AppOpenManager.getInstance().idAppOpenAdBackup =
                AdFeatureFlags.appOpenSettings.adUnitId
            val appOpenManager = AppOpenManager.getInstance()
            val appOpenCallback = SplashAppOpenCallback(this, 0)
            if (PurchaseManager.getInstance().isPurchased) {
                appOpenCallback.onNextAction()
            } else {
                // Load start time, passed to the load callback.
                val currentTimeMillis = System.currentTimeMillis()
                val timeoutRunnable = TimeoutRunnable(appOpenCallback, 0)
                val handler = Handler(Looper.getMainLooper())
                // The 15 s timeout runs on the main looper; this handler and runnable both go to
                // the load callback with the start time.
                handler.postDelayed(timeoutRunnable, 15000L)
                val request = AdRequest.Builder().build()
                // Google Mobile Ads loads asynchronously and reports only through the given
                // callback.
                AppOpenAd.load(
                    this,
                    appOpenManager.idAppOpenAdBackup,
                    request,
                    SplashAppOpenLoadCallback(appOpenManager, appOpenCallback, handler, timeoutRunnable, this, currentTimeMillis)
                )
            }
        } else {
            navigateNext()
        }
    }

    internal fun navigateNext() {
        // Undoes the switch-off from initViews.
        AppOpenManager.getInstance().isEnableShowAppOpenAd = true
        // The first start is over, so later starts take the later-launch splash ad
        FileRecoveryApplication.prefs.isHasShowedFirstTouch = true
        // The extra defaults to false, so a plain launcher start skips the shortcut screen.
        val isNavigateFromShortCut = intent.getBooleanExtra("IS_NAVIGATE_FROM_SHORT_CUT", false)
        if (isNavigateFromShortCut) {
            launch(this, NoteShortCutActivity::class.java, null)
        } else {
            val pref = FileRecoveryApplication.prefs
            val isLanguageChosen = pref.preferences.getBoolean("KEY_SP_IS_LANGUAGE_CHOSEN", false)
            // Example: with a language chosen, isPaid false and isEnabled true give
            // SubscriptionActivity, while isPaid true or isEnabled false give MainActivity; with
            // no language chosen yet, LanguageActivity opens.
            if (isLanguageChosen) {
                launch(this, if (!AdFeatureFlags.subscriptionAd.isPaid && AdFeatureFlags.subscriptionAd.isEnabled) SubscriptionActivity::class.java else MainActivity::class.java, null)
            } else {
                launch(this, LanguageActivity::class.java, null)
            }
        }
        // Finished after the next screen starts, so back does not return to the splash.
        finish()
    }

    override fun onResume() {
        super.onResume()
        val pref = FileRecoveryApplication.prefs
        // Only a first start with "app_open" takes this branch, and if app-open is disabled
        // nothing is posted, since the else-if is skipped; every other case, later starts
        // included, falls to the interstitial check whatever splashTypeSecond says.
        if (!pref.isHasShowedFirstTouch && AdFeatureFlags.splashTypeFirst == "app_open") {
            if (AdFeatureFlags.appOpenSettings.isEnabled) {
                val appOpenManager = AppOpenManager.getInstance()
                val showCallback = appOpenHandler
                Handler(mainLooper).postDelayed(
                    AppOpenRunnable(
                        14, appOpenManager, this, showCallback
                    ), 100
                )
            }
        } else if (AdFeatureFlags.splashInterstitial.isEnabled) {
            val adsController = AdsController.getInstance()
            val interstitialCallback = interstitialHandler
            // 0 = AdMob, 1 = AppLovin
            when (adsController.adConfig.mediationProvider) {
                0 -> {
                    val adsManager = AdsManager.getInstance()
                    val adListener = AdListenerAdapter(2, adsController, interstitialCallback)
                    // The AdMob path posts its runnable after 1 s without checking for a loaded ad
                    // here.
                    Handler(mainLooper).postDelayed(
                        DelayedShowRunnable(
                            8, adsManager, this, adListener
                        ), 1000
                    )
                }
                1 -> {
                    val appLovinManager = MaxAdsManager.getInstance()
                    val maxListener = MaxAdListenerAdapter(interstitialCallback, 2)
                    // The AppLovin path posts only when an interstitial object exists and
                    // isShowLoadingSplash is false.
                    if (MaxAdsManager.getInstance().interstitialAd != null &&
                        !MaxAdsManager.getInstance().isShowLoadingSplash
                    ) {
                        Handler(mainLooper).postDelayed(
                            DelayedShowRunnable(
                                9, appLovinManager, this, maxListener
                            ), 1000
                        )
                    }
                }
            }
        }
    }

    companion object {
        /** The splash's ad step (the splash interstitial or app-open ad, then the next screen). */
        fun showAdAndNavigate(activity: SplashActivity) = activity.setupAndNavigate()
    }
}

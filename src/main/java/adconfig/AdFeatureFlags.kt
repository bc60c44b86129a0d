/*
 * Every property is a getter that reads the holders again on each access, so values follow each
 * new config parse with no caching here. Many names are aliases over one key: nativeAll alone
 * backs nativeConfig, nativeAdSettings, nativeAdConfig and several AdSettings slots, and interAll
 * backs most interstitial slots. The composite getters build a new value object on each read.
 * SubscriptionSwitch pairs a remote switch with the purchase state, while TriFlag and
 * FullScreenNative combine page flags with a local preference.
 */
package adconfig

import adsconfig.AdsConfigHolder
import adsconfig.AppConfigHolder
import app.purchase.PurchaseManager
import prefs.PreferencesProvider

/**
 * The app's remote flags in one place, read from what the remote-config parse publishes
 * (AdsConfigHolder, AppConfigHolder and the preferences it writes). Until a fetch brings values,
 * every ad is off.
 */
object AdFeatureFlags {
    /**
     * Read afresh on every access, so each flag below follows the latest published config.
     */
    private val ads get() = AdsConfigHolder.adsConfig

    val appOpenSettings get() = ads.appOpen
    /** The interstitial the splash preloads for the positions of the app. */
    val interstitialConfig get() = ads.interAll
    val splashInterstitial get() = ads.interSplash
    /** Splash ad on the first launch and on later launches: "inter" or "app_open". */
    val splashTypeFirst get() = ads.foAdType
    val splashTypeSecond get() = ads.fnAdType
    val bannerConfig get() = ads.bannerSplash
    val nativeConfig get() = ads.nativeAll
    val nativeAdSettings get() = ads.nativeAll
    val nativeAdConfig get() = ads.nativeAll
    /** Language screen: the first language comes preselected, so confirm is enabled at once. */
    val selectedCurrentLanguage get() = AppConfigHolder.appConfig.selectedCurrentLanguage
    val fullScreenOnboardingAd get() = AdSettings.fullScreenNative
    /**
     * current and AdSettings.instance both lead to the same AdSettings object.
     */
    val current get() = AdSettings
    /** The subscription screen after the splash; isPaid skips it. */
    val subscriptionAd get() = SubscriptionSwitch(
        AppConfigHolder.appConfig.subScreen?.showAfterSplash() == true, PurchaseManager.getInstance().isPurchased)
    val showAfterOnboarding get() = SubscriptionSwitch(
        AppConfigHolder.appConfig.subScreen?.showAfterOnboarding() == true, PurchaseManager.getInstance().isPurchased)
    val useOldOnboarding get() = AppConfigHolder.appConfig.oldOnboardingForm

    /** Ad slots by the name of the screen or position that shows them. */
    object AdSettings {
        val instance get() = this
        /** Settings shared by all interstitial positions. */
        val config get() = ads.interCommon
        val interstitialConfig get() = ads.interCommon
        val interstitialAd get() = ads.interAll
        val interstitial get() = ads.interAll
        val homeInterstitial get() = ads.interAll
        val scanInterstitial get() = ads.interAll
        val itemOpen get() = ads.interAll
        val interstitialId get() = ads.interAll
        val interstitialScanResult get() = ads.interAll
        val interstitialLoadingScan get() = ads.interAll
        val recoverInterstitial get() = ads.interAll
        val bannerConfig get() = ads.collapsibleBannerHome
        val nativeAdView get() = ads.nativeAll
        val native get() = ads.nativeAll
        val native2 get() = ads.nativeAll
        val nativeRecovered get() = ads.nativeAll
        /** Native ad of the scan-complete screen (also preloaded by the file list for the way back). */
        val nativeAd get() = ads.nativeScanDone
        val nativeResult get() = ads.nativeRecoveryDone
        val languageNative get() = ads.nativeLanguage
        /** The onboarding native ad, preloaded on the language screen. */
        val nativeAdPlacement get() = ads.nativeOnboarding
        val onboardingNative get() = ads.nativeOnboardingScreen
        val nativeNextFlag get() = ads.nativeOnboardingScreen.let {
            TriFlag(it.isNativePage1Enabled, it.isNativePage2Enabled, it.isNativePage3Enabled)
        }
        val fullScreenNative get() = FullScreenNative(
            ads.nativeOnboardingFullscr.isEnabled && PreferencesProvider.get().isShowNativeOnbFullScr,
            ads.nativeOnboardingScreen.isIndicatorEnabled)
        val onboardingBanners get() = ads.bannerIntro
        /** Onboarding pages 1 to 3 that have an enabled banner. */
        val bannerFlag get() = ads.bannerIntro.let { list ->
            TriFlag(list.any { it.isEnable && it.slidePosition == 1 }, list.any { it.isEnable && it.slidePosition == 2 },
                list.any { it.isEnable && it.slidePosition == 3 })
        }
        /** Home native ad: native_all's unit in both slots (the remote keys hold no home unit of its own). */
        val homeNative get() = HomeNative(ads.nativeAll.adUnitId, ads.nativeAll.adUnitId)
        val premiumConfigs get() = ads.iapPlans
    }
}

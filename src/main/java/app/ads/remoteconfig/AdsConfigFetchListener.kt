/*
 * Runs when the remote config fetch task completes. In mode 0 it turns the fetched values into the
 * ad settings, a handful of stored preferences and the app settings, in that order. Each ad slot
 * is read as a JSON string, parsed with Gson and gated by the master switch before a single
 * AdsConfig is built. A failed task or any exception skips the parsing, but the continuation in
 * secondary is resumed with true in every case, so the waiting fetch never learns whether parsing
 * worked.
 */
package app.ads.remoteconfig

import adsconfig.AdsConfig
import adsconfig.AdsConfigHolder
import adsconfig.AppConfig
import adsconfig.AppConfigHolder
import adsconfig.AppOpen
import adsconfig.Banner
import app.config.AdPositionConfig as Inter
import app.config.AdCommonConfig as InterConfig
import adconfig.NativeAdConfig as Native
import adsconfig.NativeScreen
import android.util.Log
import norririx.vn.mobile.ads.model.BannerOnboarding
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import prefs.PreferencesProvider as AppPreferencesProvider
import app.remoteconfig.RemoteConfig
import subscreen.SubScreenConfig
import norririx.vn.mobile.sub.model.PremiumConfig

/**
 * Completion listener of the remote config fetch. Its only mode, 0, parses the ad and app settings
 * into AdsConfigHolder and AppConfigHolder and then resumes the waiting fetch.
 */
class AdsConfigFetchListener :
    OnCompleteListener<Any?> {
    /**
     * Every member casts primary and secondary to the types its mode expects, so calling a member
     * meant for another mode fails with a ClassCastException.
     */
    val type: Int
    var primary: Any? = null
    var secondary: Any? = null

    /**
     * The caller supplies both slots, and type decides how they are read. For example, onComplete
     * in mode 0 expects a FirebaseHolder and a continuation.
     */
    constructor(mode: Int, primary: Any?, secondary: Any?) {
        type = mode
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Any mode other than 0 matches no branch, so nothing is parsed and the continuation is never
     * resumed.
     */
    override fun onComplete(task: Task<Any?>) {
        when (type) {
            // The resume at the end sits outside the try, so it also runs after a parse exception.
            // A secondary that is not a CancellableContinuation throws ClassCastException out of
            // this listener.
            0 -> {
                // On failure nothing is parsed, and the values already in AdsConfigHolder and
                // AppConfigHolder stay as they were.
                if (task.isSuccessful()) try {
                    // A primary of the wrong type throws here, inside the try, and is handled like
                    // a parse failure.
                    val holder = primary as FirebaseHolder
                    val config = holder.remoteConfig
                    // ads_enable is a master switch that is ANDed into each slot's own enabled
                    // state below.
                    val enableAds = config.boolean("ads_enable")
                    val gson = Gson()

                    val internalConfig = config.root
                    // Gson needs the TypeToken to keep the list's element type. iap_plan is not
                    // gated by ads_enable.
                    val iapPlans = gson.fromJson<MutableList<PremiumConfig>>(
                        internalConfig.string("iap_plan"),
                        object : TypeToken<List<PremiumConfig>?>() {}.type
                    )
                    // A key whose JSON parses to null gives a null config. The copyWith call on it
                    // below then throws NullPointerException, so nothing new is published.
                    val appOpenConfig = gson.fromJson(
                        internalConfig.string("app_open"),
                        AppOpen::class.java
                    )
                    // banner, collapsible_banner_home and banner_splash all parse into the same
                    // Banner type, so one gating rule and one toString serve all three.
                    val bannerConfig = gson.fromJson(
                        internalConfig.string("banner"),
                        Banner::class.java
                    )
                    val collapsibleBannerConfig =
                        gson.fromJson(
                            internalConfig.string("collapsible_banner_home"),
                            Banner::class.java
                        )
                    val splashBannerConfig =
                        gson.fromJson(
                            internalConfig.string("banner_splash"),
                            Banner::class.java
                        )
                    // A null list here fails at the !! below, which also discards every other key
                    // parsed so far.
                    val bannerOnboardingConfig = gson.fromJson<MutableList<BannerOnboarding>?>(
                        internalConfig.string("banner_intro"),
                        object : TypeToken<MutableList<BannerOnboarding?>?>() {}.getType()
                    )
                    val interConfigCommon =
                        gson.fromJson(
                            internalConfig.string("inter_config_common"),
                            InterConfig::class.java
                        )
                    val interAllConfig = gson.fromJson(
                        internalConfig.string("inter_all"),
                        Inter::class.java
                    )
                    val interSplashConfig =
                        gson.fromJson(
                            internalConfig.string("inter_splash"),
                            Inter::class.java
                        )

                    // Native slots are gated through isEnabled rather than enabled, but by the
                    // same AND with ads_enable.
                    val nativeAllConfig = gson.fromJson(
                        internalConfig.string("native_all"),
                        Native::class.java
                    )
                    val nativeLanguageConfig =
                        gson.fromJson(
                            internalConfig.string("native_language"),
                            Native::class.java
                        )
                    val nativeOnboardingConfig =
                        gson.fromJson(
                            internalConfig.string("native_onboarding"),
                            Native::class.java
                        )
                    val nativeOnboardingFullscrConfig = gson.fromJson(
                        internalConfig.string("native_onboarding_fullscr"),
                        Native::class.java
                    )
                    val nativeScanDoneConfig =
                        gson.fromJson(
                            internalConfig.string("native_scan_done"),
                            Native::class.java
                        )
                    val nativeRecoveryDoneConfig = gson.fromJson(
                        internalConfig.string("native_recovery_done"),
                        Native::class.java
                    )
                    // Its page flags stay as parsed, so with ads_enable false a page can still
                    // report its native ad as on.
                    val nativeOnboardingScreenConfig = gson.fromJson(
                        internalConfig.string("native_onboarding_screen"),
                        NativeScreen::class.java
                    )
                    // Both ad-type values are kept as raw strings, with no gating or checking.
                    val foAdType = internalConfig.string("fo_ad_type")
                    val fnAdType = internalConfig.string("fn_ad_type")

                    // The positional arguments must stay in the order of AdsConfig's constructor.
                    // interConfigCommon and nativeOnboardingScreenConfig pass through without the
                    // ads_enable gate.
                    val adsConfig = AdsConfig(
                        iapPlans,
                        foAdType,
                        fnAdType,
                        appOpenConfig.copyWith(appOpenConfig.enabled() && enableAds),
                        bannerConfig.copyWith(bannerConfig.enabled() && enableAds),
                        interConfigCommon,
                        interAllConfig.copyWith(interAllConfig.enabled() && enableAds),
                        interSplashConfig.copyWith(interSplashConfig.enabled() && enableAds),
                        nativeAllConfig.copyWith(nativeAllConfig.isEnabled() && enableAds),
                        nativeLanguageConfig.copyWith(nativeLanguageConfig.isEnabled() && enableAds),
                        nativeOnboardingConfig.copyWith(nativeOnboardingConfig.isEnabled() && enableAds),
                        nativeOnboardingFullscrConfig.copyWith(nativeOnboardingFullscrConfig.isEnabled() && enableAds),
                        nativeScanDoneConfig.copyWith(nativeScanDoneConfig.isEnabled() && enableAds),
                        nativeRecoveryDoneConfig.copyWith(nativeRecoveryDoneConfig.isEnabled() && enableAds),
                        nativeOnboardingScreenConfig,
                        collapsibleBannerConfig.copyWith(collapsibleBannerConfig.enabled() && enableAds),
                        splashBannerConfig.copyWith(splashBannerConfig.enabled() && enableAds),
                        bannerOnboardingConfig!!.map {
                            // Each banner_intro entry is gated by ads_enable in the same way as
                            // the single configs.
                            it.copy(
                                isEnable = it.isEnable && enableAds
                            )
                        }
                    )
                    // Both log lines print the full config through the data class toString,
                    // including the ad unit ids.
                    Log.d("FirebaseConfigDataSource", "initAdsConfig: $adsConfig")

                    Log.d("qvk23", "adsConfig $adsConfig")
                    // The new config is published only after every key above has been parsed.
                    AdsConfigHolder.adsConfig = adsConfig
                    // The preferences below read RemoteConfig.getInstance(), not holder, and are
                    // written after AdsConfig is published. An exception from here on leaves the
                    // new AdsConfig in place while AppConfig keeps its previous value.
                    AppPreferencesProvider.get().updateApp =
                        RemoteConfig.getInstance().root.string("update_app")
                    // toInt drops any fraction, so 2.9 would be stored as 2.
                    AppPreferencesProvider.get().updateAppTimes =
                        RemoteConfig.getInstance().number("update_app_times").toInt()
                    AppPreferencesProvider.get().isShowNativeOnbFullScr =
                        RemoteConfig.getInstance().boolean("is_show_native_onb_full_scr")
                    AppPreferencesProvider.get().showNativeHome =
                        RemoteConfig.getInstance().boolean("is_show_native_home")
                    AppPreferencesProvider.get().isNativeOnboardingTop =
                        RemoteConfig.getInstance().boolean("native_onboarding_top")
                    AppPreferencesProvider.get().showPostNotiFication =
                        RemoteConfig.getInstance().boolean("is_post_notification")
                    // Unlike update_app_times, the size threshold is kept as the Number it was
                    // read as, with no conversion.
                    val sizeImage = holder.remoteConfig.number("LOW_QUALITY_IMAGE_SIZE")
                    val buttonTop = holder.remoteConfig.boolean("BUTTON_RECOVER_TOP")
                    val oldOnboardingForm = holder.remoteConfig.boolean("OLD_ONBOARDING_FORM")
                    val isSelectedCurrentLanguage = holder.remoteConfig
                        .boolean("SELECTED_CURRENT_LANGUAGE")
                    // A SUB_SCREEN_CONFIG that parses to null is allowed, since AppConfig's
                    // subScreen is nullable, so it does not abort the update.
                    val subScreenConfig = gson.fromJson(
                        holder.remoteConfig.root.string("SUB_SCREEN_CONFIG"),
                        SubScreenConfig::class.java
                    )

                    // The positional arguments follow AppConfig's constructor order: size, recover
                    // button, onboarding form, language, sub screen.
                    AppConfigHolder.appConfig = AppConfig(
                        sizeImage,
                        buttonTop,
                        oldOnboardingForm,
                        isSelectedCurrentLanguage,
                        subScreenConfig
                    )
                } catch (e: Exception) {
                    // A value that does not parse leaves the configs as they were.
                    Log.e("FirebaseConfigDataSource", "initAdsConfig failed", e)
                }
                // Resumes the waiting fetch whether or not the task succeeded
                (secondary as CancellableContinuation<Boolean>).resume(true)
            }
        }
    }
}

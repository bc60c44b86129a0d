package adsconfig

import adconfig.NativeAdConfig
import app.config.AdCommonConfig
import app.config.AdPositionConfig
import norririx.vn.mobile.ads.model.BannerOnboarding
import norririx.vn.mobile.sub.model.PremiumConfig

/** The ad settings parsed from remote config; the defaults (nothing fetched) turn every ad off. */
data class AdsConfig(
    val iapPlans: MutableList<PremiumConfig> = mutableListOf(),
    val foAdType: String = "",
    val fnAdType: String = "",
    val appOpen: AppOpen = AppOpen(),
    val banner: Banner = Banner(),
    val interCommon: AdCommonConfig = AdCommonConfig(),
    val interAll: AdPositionConfig = AdPositionConfig(),
    val interSplash: AdPositionConfig = AdPositionConfig(),
    val nativeAll: NativeAdConfig = NativeAdConfig(),
    val nativeLanguage: NativeAdConfig = NativeAdConfig(),
    val nativeOnboarding: NativeAdConfig = NativeAdConfig(),
    val nativeOnboardingFullscr: NativeAdConfig = NativeAdConfig(),
    val nativeScanDone: NativeAdConfig = NativeAdConfig(),
    val nativeRecoveryDone: NativeAdConfig = NativeAdConfig(),
    val nativeOnboardingScreen: NativeScreen = NativeScreen(),
    val collapsibleBannerHome: Banner = Banner(),
    val bannerSplash: Banner = Banner(),
    val bannerIntro: List<BannerOnboarding> = emptyList(),
)

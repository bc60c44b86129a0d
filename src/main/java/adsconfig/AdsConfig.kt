package adsconfig

import adconfig.NativeAdView2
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
    val nativeAll: NativeAdView2 = NativeAdView2(),
    val nativeLanguage: NativeAdView2 = NativeAdView2(),
    val nativeOnboarding: NativeAdView2 = NativeAdView2(),
    val nativeOnboardingFullscr: NativeAdView2 = NativeAdView2(),
    val nativeScanDone: NativeAdView2 = NativeAdView2(),
    val nativeRecoveryDone: NativeAdView2 = NativeAdView2(),
    val nativeOnboardingScreen: NativeScreen = NativeScreen(),
    val collapsibleBannerHome: Banner = Banner(),
    val bannerSplash: Banner = Banner(),
    val bannerIntro: List<BannerOnboarding> = emptyList(),
)

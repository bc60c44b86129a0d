package adsconfig

import subscreen.SubScreenConfig

/** The app settings parsed from remote config (image size threshold, layout and onboarding choices). */
data class AppConfig(
    val lowQualityImageSize: Number = 0,
    val buttonRecoverTop: Boolean = false,
    val oldOnboardingForm: Boolean = false,
    val selectedCurrentLanguage: Boolean = false,
    val subScreen: SubScreenConfig? = SubScreenConfig(),
)

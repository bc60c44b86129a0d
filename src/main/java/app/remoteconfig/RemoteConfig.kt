/*
 * getInstance creates one process-wide instance over the FirebaseRemoteConfig singleton and
 * registers DEFAULTS once, at creation, so reads made before a fetch has activated return those
 * values. The typed reads go straight to Firebase with no caching here. isAdsRemoved, showAdOnTop
 * and currentLanguage do not read Firebase at all; they ask PurchaseManager and the stored
 * preferences.
 */
package app.remoteconfig

import app.purchase.PurchaseManager
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import prefs.PreferencesProvider

/**
 * The app's wrapper over Firebase Remote Config: the in-app defaults of every key it reads (all ads
 * off), typed reads, the fetch, and the remote-driven choices the screens ask for.
 */
class RemoteConfig private constructor() {
    /**
     * A key with no activated remote value reads its default from this map; a key absent from the
     * map reads Firebase's built-in static value.
     */
    private val firebase = FirebaseRemoteConfig.getInstance().apply { setDefaultsAsync(DEFAULTS) }

    /** The same reads, for callers that go through the root config. */
    val root get() = this

    /** Fetches and activates the remote values; the task completes when that is done or has failed. */
    fun fetch(): Task<Boolean> = firebase.fetchAndActivate()

    fun boolean(key: String) = firebase.getBoolean(key)

    /**
     * Always a Double, even for whole-number keys such as update_app_times.
     */
    fun number(key: String): Number = firebase.getDouble(key)

    fun string(key: String): String = firebase.getString(key)

    fun isAdsRemoved() = PurchaseManager.getInstance().isPurchased

    /** Onboarding shows its native ad in the top slot (remote native_onboarding_top). */
    fun showAdOnTop() = getPrefs().isNativeOnboardingTop

    fun currentLanguage() = getPrefs().getCurrentLanguage()

    companion object {
        // Object- and array-shaped settings default to empty JSON text; flags and numbers keep
        // their own types.
        private val DEFAULTS: Map<String, Any> = mapOf(
            "ads_enable" to false, "iap_plan" to "[]", "app_open" to "{}", "banner" to "{}",
            "collapsible_banner_home" to "{}", "banner_splash" to "{}", "banner_intro" to "[]",
            "inter_config_common" to "{}", "inter_all" to "{}", "inter_splash" to "{}", "native_all" to "{}",
            "native_language" to "{}", "native_onboarding" to "{}", "native_onboarding_fullscr" to "{}",
            "native_scan_done" to "{}", "native_recovery_done" to "{}", "native_onboarding_screen" to "{}",
            "fo_ad_type" to "", "fn_ad_type" to "", "update_app" to "", "update_app_times" to 1,
            "is_show_native_onb_full_scr" to false, "is_show_native_home" to false, "native_onboarding_top" to false,
            "is_post_notification" to true, "LOW_QUALITY_IMAGE_SIZE" to 0, "BUTTON_RECOVER_TOP" to false,
            "OLD_ONBOARDING_FORM" to false, "SELECTED_CURRENT_LANGUAGE" to false, "SUB_SCREEN_CONFIG" to "{}",
        )
        // Set on the first getInstance call and never cleared.
        private var instance: RemoteConfig? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): RemoteConfig = instance ?: RemoteConfig().also { instance = it }

        @JvmStatic
        fun getPrefs() = PreferencesProvider.get()
    }
}

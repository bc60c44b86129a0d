/*
 * Wraps SharedPreferences in typed properties backed by per-key delegates, so each read or write
 * goes straight to storage. It adds alias properties for the names other classes use, and it
 * decodes the saved language from JSON with an English fallback.
 */
package preferences

import android.content.SharedPreferences
import com.google.gson.Gson
import media.model.LanguageInfo
import norririx.vn.mobile.R
import util.ViewUtils

class AppPreferences(val preferences: SharedPreferences) {
    var isFinishRate by BooleanPrefDelegate(this, "KEY_IS_FINISH_RATE", false)
    var isFinishFO by BooleanPrefDelegate(this, "is_finish_fo", false)

    var isShowNativeOnbFullScr by BooleanPrefDelegate(this, "is_show_native_onb_full_scr", false)
    var showNativeHome by BooleanPrefDelegate(this, "is_show_native_home", false)
    var isNativeOnboardingTop by BooleanPrefDelegate(this, "native_onboarding_top", false)
    var isShowPostNotification by BooleanPrefDelegate(this, "is_post_notification", true)

    var newUpdateVersion by IntPrefDelegate(this, "new_update_version", 0)
    var timesShowedUpdateDialog by IntPrefDelegate(this, "times_showed_update_dialog", 0)
    var updateApp by UpdateAppPrefs(this)
    /**
     * Defaults to 1 rather than 0 when nothing has been stored.
     */
    var timeShowUpdateApp by IntPrefDelegate(this, "update_app_times", 1)

    var isNoticeAccepted by BooleanPrefDelegate(this, "is_notice_accepted", false)

    // The names other classes use for the preferences above.
    val sharedPreferences get() = preferences
    /**
     * Each alias reads and writes the same key as its target, so setting latestVersionCode to 5
     * also makes updateAppVersion and newUpdateVersion read 5.
     */
    var isHasShowedFirstTouch by this::isFinishFO
    var showPostNotiFication by this::isShowPostNotification
    /**
     * A read-only alias, so callers cannot change the permission setting through this name.
     */
    val shouldAskNotificationPermission by this::isShowPostNotification
    var updateAppTimes by this::timeShowUpdateApp
    var latestVersionCode by this::newUpdateVersion
    var updateAppVersion by this::newUpdateVersion
    var optionalUpdateShowCount by this::timesShowedUpdateDialog

    fun getAppLanguage() = getCurrentLanguage()

    /**
     * Parses the stored JSON into a LanguageInfo; a missing key gives "", which Gson maps to null,
     * and malformed JSON is swallowed by runCatching, so both fall back to English.
     */
    fun getCurrentLanguage(): LanguageInfo {
        val currentLanguageJson =
            preferences.getString("KEY_SP_CURRENT_LANGUAGE", "")
        currentLanguageJson?.let {
            val languageInfo = runCatching {
                Gson().fromJson(currentLanguageJson, LanguageInfo::class.java)
            }.getOrNull()
            if (languageInfo != null) {
                return languageInfo
            }
        }
        return LanguageInfo(
            "en",
            ViewUtils.getString(R.string.language_default_name),
            R.drawable.flag_en,
            true
        )
    }

    // Set when the main screen opens (MainActivity); nothing reads it yet.
    var isOpenedMain by BooleanPrefDelegate(this, "is_opened_main", false)
}

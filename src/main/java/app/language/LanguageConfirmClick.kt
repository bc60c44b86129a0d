/*
 * Handles the confirm action of the language screen. Mode 0 only closes the activity. Any other
 * mode logs an analytics event and saves the view model's selected LanguageInfo as JSON along with
 * a language-chosen flag. It then opens the next screen and finishes.
 */
package app.language

import android.view.View
import norririx.vn.mobile.FileRecoveryApplication
import norririx.vn.mobile.presenter.language.LanguageActivity
import norririx.vn.mobile.presenter.main.MainActivity
import norririx.vn.mobile.presenter.onboarding.OldOnboardingActivity
import norririx.vn.mobile.presenter.onboarding.OnBoardingActivity
import com.google.gson.Gson
import app.base.BaseActivity
import analytics.Analytics
import adconfig.AdFeatureFlags
import media.model.LanguageInfo

class LanguageConfirmClick(
    val activity: LanguageActivity,
    val mode: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        onClick(view)
    }

    fun onClick(view: View) {
        when (mode) {
            0 -> activity.finish()
            else -> {
                Analytics.logEvent("tick_language")
                val appPreferences = FileRecoveryApplication.appSharedPreferences
                val selected = activity.getViewModel().selectedItem
                // Persist the chosen language as JSON
                appPreferences.preferences.edit().putString("KEY_SP_CURRENT_LANGUAGE", Gson().toJson(selected, LanguageInfo::class.java)).putBoolean("KEY_SP_IS_LANGUAGE_CHOSEN", true).apply()
                // Coming from settings goes to MainActivity; otherwise
                // AdFeatureFlags.useOldOnboarding picks the old or the new onboarding screen.
                if (activity.getViewModel().isSetting) {
                    BaseActivity.launch(activity, MainActivity::class.java, null)
                } else if (AdFeatureFlags.useOldOnboarding) {
                    BaseActivity.launch(activity, OldOnboardingActivity::class.java, null)
                } else {
                    BaseActivity.launch(activity, OnBoardingActivity::class.java, null)
                }
                // Finishing after the launch takes the language screen off the back stack, so
                // pressing back on the next screen does not come back here.
                activity.finish()
            }
        }
    }
}

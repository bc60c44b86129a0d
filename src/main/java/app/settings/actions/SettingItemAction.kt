/*
 * Acts as a click callback typed as a function of one View. invoke forwards to handleClick, which
 * picks an action from the actionType fixed at construction. Extending Lambda with arity 1 matches
 * the (View) -> Unit signature it also implements.
 */
package app.settings.actions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import norririx.vn.mobile.FileRecoveryApplication
import norririx.vn.mobile.presenter.language.LanguageActivity
import norririx.vn.mobile.presenter.setting.SettingFragment
import kotlin.jvm.internal.Lambda

/**
 * actionType 0 pops back, 1 opens LanguageActivity, 2 opens the app's store page, 3 the privacy policy,
 * and any other value opens the store subscriptions page.
 */
class SettingItemAction(val fragment: SettingFragment, val actionType: Int) : Lambda<Unit>(1), (View) -> Unit {

    /**
     * The view argument is never read, so the outcome depends only on actionType.
     */
    fun handleClick(view: View){
        when (actionType) {
            0 -> {
                fragment.popBackStack()
            }
            1 -> {
                val intent = Intent(fragment.requireContext(), LanguageActivity::class.java)
                // These extras mark the launch as coming from settings, and the current language
                // is read from the application's shared preferences so LanguageActivity receives
                // it.
                intent.putExtra("IS_SETTING_KEY", true)
                intent.putExtra("IS_LANGUAGE_DUP_KEY", true)
                val appPreferences = FileRecoveryApplication.appSharedPreferences
                intent.putExtra("ITEM_LANGUAGE_KEY", appPreferences.getCurrentLanguage())

                fragment.startActivity(intent)
            }
            2 -> {
                openStorePage(fragment.requireContext())
            }
            3 -> {
                openPrivacyPolicy(fragment.requireContext())
            }
            else -> {
                val fragmentActivity: Context = fragment.requireContext()
                // Only ActivityNotFoundException is caught. When no app can handle the VIEW
                // intent, the click just logs and does nothing else.
                try {
                    val intent = Intent("android.intent.action.VIEW")
                    intent.data = Uri.parse("https://play.google.com/store/account/subscriptions")
                    fragmentActivity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Log.d("Error", "openSubscription: error")
                }
            }
        }
    }
    /**
     * Delegating here lets an instance be passed wherever a (View) -> Unit listener is expected.
     */
    override fun invoke(view: View) = handleClick(view)
}

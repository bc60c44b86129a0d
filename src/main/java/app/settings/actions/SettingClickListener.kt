/*
 * Handles clicks on two settings rows, chosen by the type given at construction. Type 0 shares a
 * store link through a chooser, and any other value opens ReviewDialog. Both actions run only when
 * a network is available; otherwise a no_internet toast is shown.
 */
package app.settings.actions

import android.content.Context
import android.content.Intent
import android.view.View
import app.dialog.ReviewDialog
import norririx.vn.mobile.R
import norririx.vn.mobile.presenter.setting.SettingFragment
import util.ViewUtils

class SettingClickListener(
    val fragment: SettingFragment,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Both actions need a connected network; otherwise only the no_internet message
        // is shown.
        if (isNetworkAvailable(fragment.requireContext())) {
            // Only 0 is matched exactly, so every other value, negative ones included, opens the
            // review dialog.
            when (type) {
                0 -> {
                    val fragmentActivity: Context = fragment.requireContext()
                    // The link is built from the running package name, so "com.example.app" gives
                    // "...details?id=com.example.app".
                    val storeLink = "https://play.google.com/store/apps/details?id=" + fragmentActivity.packageName
                    val intent = Intent("android.intent.action.SEND")
                    intent.type = "text/plain"
                    intent.putExtra("android.intent.extra.SUBJECT", fragmentActivity.getString(R.string.app_name))
                    // The link is appended directly after the share_rate_1 text, with no separator
                    // added here.
                    intent.putExtra("android.intent.extra.TEXT", fragmentActivity.getString(R.string.share_rate_1) + storeLink)
                    val intent2 = Intent.createChooser(intent, fragmentActivity.getString(R.string.sup_title_02))
                    // Without this flag, starting an activity from a context that is not itself an
                    // activity fails.
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    fragmentActivity.startActivity(intent2)
                }
                else -> ReviewDialog().show(fragment.childFragmentManager, ReviewDialog::class.simpleName)
            }
        } else {
            ViewUtils.showToast(fragment, ViewUtils.getString(R.string.no_internet));
        }
    }
}

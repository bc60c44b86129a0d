/*
 * Runs the app's main screen and its in-app update handling. On setup it records that the main
 * screen has opened, looks up the navigation host's controller and publishes a launcher shortcut
 * that opens SplashActivity. Update state is shared between two callbacks: onActivityResult sets
 * updatePending from the update flow's result, and onResume turns that into shouldRecheckUpdate
 * half a second later. Each resume also registers an UpdateCallback on the current update info,
 * told whether InAppUpdatePrompt is in force mode.
 */
package norririx.vn.mobile.presenter.main

import app.language.InjectedActivityBase
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Handler
import android.util.Log
import androidx.activity.viewModels
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.navigation.fragment.NavHostFragment
import norririx.vn.mobile.FileRecoveryApplication
import norririx.vn.mobile.R
import app.binding.SingleViewItemBinding
import norririx.vn.mobile.presenter.splash.SplashActivity
import inappupdate.UpdateCallback
import app.folder.ui.InAppUpdatePrompt
import app.update.AppUpdateUtils
import util.ViewUtils

class MainActivity : InjectedActivityBase<SingleViewItemBinding>(R.layout.main_activity) {

    /**
     * Written only in onActivityResult; onResume clears it 500 ms after seeing it true.
     */
    private var updatePending = false
    /**
     * This class only ever sets it to true, after a pending update is seen in onResume, and never
     * resets it.
     */
    internal var shouldRecheckUpdate = false
    private val viewModel: MainViewModel by viewModels()

    override fun initViews() {
        super.initViews()

        // Written on every initViews, so once set it stays true.
        FileRecoveryApplication.appSharedPreferences.isOpenedMain = true

        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

        // Runs on every initViews, so the shortcut is published again on each creation.
        createShortcut()
    }

    private fun createShortcut() {
        // ShortcutManager dynamic shortcuts need API 25 (N_MR1); older devices take the compat pin
        // request below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val shortcutManager = getSystemService(
                ShortcutManager::class.java
            )
            if (shortcutManager != null) {
                val intent = Intent(this, SplashActivity::class.java)
                intent.putExtra("IS_NAVIGATE_FROM_SHORT_CUT", true)
                intent.action = Intent.ACTION_VIEW
                val build: ShortcutInfo =
                    ShortcutInfo.Builder(this, "all_in_one_recovery").setShortLabel(ViewUtils.getString(R.string.all_in_one_recovery, this))
                        .setLongLabel(ViewUtils.getString(R.string.all_in_one_recovery, this))
                        .setIcon(Icon.createWithResource(this, R.drawable.ic_all_text_photo))
                        .setIntent(intent).build()
                // setDynamicShortcuts replaces the app's whole dynamic set, so repeated calls
                // leave this one shortcut rather than copies.
                shortcutManager.setDynamicShortcuts(listOf(build))
            }
        } else {
            val intent = Intent(this, SplashActivity::class.java)
            intent.putExtra("IS_NAVIGATE_FROM_SHORT_CUT", true)
            intent.action = Intent.ACTION_MAIN
            // Here the shortcut id is the localized label, not the fixed id used above, so it
            // differs between device languages.
            val text = ViewUtils.getString(R.string.all_in_one_recovery, this)
            ShortcutManagerCompat.requestPinShortcut(
                this, ShortcutInfoCompat.Builder(this, text)
                    .setShortLabel(ViewUtils.getString(R.string.all_in_one_recovery, this))
                    .setLongLabel(ViewUtils.getString(R.string.all_in_one_recovery, this))
                    .setIcon(IconCompat.createWithResource(this, R.drawable.ic_all_text_photo))
                    .setIntent(intent).build(),
                null
            )
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for any other request code are passed to super only.
        if (requestCode == 1000) {
            // For example, a cancelled result in "force_update" mode still sets updatePending to
            // true; in any other mode only RESULT_OK does.
            updatePending = resultCode == RESULT_OK || InAppUpdatePrompt.getInstance(this).mode == "force_update"
            val updateManager = InAppUpdatePrompt.getInstance(this)
            if (requestCode == 1000 && resultCode != RESULT_OK) {
                Log.e("AppUpdateManager", "Update flow failed! Result code: $resultCode")
                // A forced update may not be dismissed, so the flow is shown again
                if (updateManager.mode == "force_update") {
                    // If the prompt holds no activity reference, or the referenced activity is
                    // gone, nothing is shown.
                    updateManager.activityRef?.get()?.let { activity ->
                        updateManager.showInAppUpdate(activity) { }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (updatePending) {
            // The flags flip on the main thread after 500 ms, not during this resume.
            Handler(mainLooper).postDelayed({
                shouldRecheckUpdate = true
                updatePending = false
            }, 500)
        }

        // A new listener is added on every resume; if appUpdateManager or its appUpdateInfo is
        // null, none is added.
        InAppUpdatePrompt.getInstance(this).let {
            val isForceUpdate = it.mode == "force_update"
            AppUpdateUtils.appUpdateManager?.appUpdateInfo?.addOnSuccessListener(
                UpdateCallback(isForceUpdate, this)
            )
        }
    }

}

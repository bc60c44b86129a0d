/*
 * Registered as enabled (the true argument), so while attached it takes every back press and
 * routes it to goToNextScreen.
 */
package permissionui

import androidx.activity.OnBackPressedCallback
import norririx.vn.mobile.presenter.permission.PermissionActivity

/** Back on the storage-permission screen goes on like Skip, instead of leaving the app. */
class PermissionBackCallback(private val activity: PermissionActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() = activity.goToNextScreen()
}

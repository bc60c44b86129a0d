/*
 * One listener class serves both buttons, told apart by the mode fixed at construction; any mode
 * other than 0 requests storage access.
 */
package permissionui

import android.view.View
import norririx.vn.mobile.presenter.permission.PermissionActivity

/** The storage-permission screen's buttons: mode 0 Skip goes on without access, mode 1 Continue asks for storage access. */
class PermissionClick(private val activity: PermissionActivity, private val mode: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        if (mode == 0) activity.goToNextScreen() else activity.requestStorageAccess()
    }
}

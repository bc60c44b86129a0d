/*
 * Generic over the result type, so one class can answer both the settings-screen launcher and the
 * permission launcher.
 */
package permissionui

import android.util.Log
import androidx.activity.result.ActivityResultCallback
import norririx.vn.mobile.presenter.permission.PermissionActivity
import permission.PermissionUtils

/**
 * The answer to the storage request (mode 0 the all-files settings screen, mode 1 the permission
 * dialog): once access is granted the screen goes on; otherwise it stays, for Skip or another try.
 */
class PermissionResultCallback<O>(private val activity: PermissionActivity, private val mode: Int) : ActivityResultCallback<O> {
    override fun onActivityResult(result: O) {
        // The result object is ignored and access is read again from the system, so both request
        // kinds are judged the same way.
        val granted = PermissionUtils.hasStoragePermission(activity)
        Log.d("PermissionActivity", "storage access answered (mode $mode): $granted")
        if (granted) activity.goToNextScreen()
    }
}

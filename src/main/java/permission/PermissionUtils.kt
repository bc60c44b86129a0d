/*
 * Answers whether the app may use shared storage, choosing the check by the running SDK level. The
 * three public functions all return the same result.
 */
package permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import androidx.core.content.ContextCompat

/**
 * Storage access the scans need: all-files access from Android 11 (granted in the system
 * settings), the storage permissions before.
 */
object PermissionUtils {
    /** The runtime permissions asked for before Android 11. */
    val permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    @JvmStatic
    fun hasStoragePermission(context: Context): Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // From API 30 on, only the all-files-access grant counts, and the array's permissions are
        // not consulted.
        Environment.isExternalStorageManager()
    } else {
        // Both permissions must be granted, so one denial makes the answer false.
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
    }

    @JvmStatic
    fun hasPermissions(context: Context) = hasStoragePermission(context)

    @JvmStatic
    fun isGranted(context: Context) = hasStoragePermission(context)
}

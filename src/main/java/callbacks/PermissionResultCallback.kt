/*
 * The map holds one entry per requested permission. An empty map, as from a cancelled request, or
 * any single denial leaves the scan unstarted.
 */
package callbacks

import androidx.activity.result.ActivityResultCallback
import app.scanning.ScanningBaseFragment

/** The storage-permission answer on the scan screen: all granted starts the scan. */
class PermissionResultCallback(private val fragment: ScanningBaseFragment, kind: Int) :
    ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        if (result.isNotEmpty() && result.values.all { it }) fragment.onPermissionsGranted()
    }
}

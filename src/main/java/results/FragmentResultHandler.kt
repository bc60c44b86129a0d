/*
 * The granted map from the launcher is ignored. Access is checked again through the fragment's
 * mainActivity, and onFinishCallback runs only if it is set and access is held.
 */
package results

import androidx.activity.result.ActivityResultCallback
import norririx.vn.mobile.presenter.home.HomeFragment
import permission.PermissionUtils

/** Answer to the storage-permission request made from a home tile: once granted, the tile's action runs. */
class FragmentResultHandler(private val fragment: HomeFragment, private val kind: Int) :
    ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        if (PermissionUtils.hasPermissions(fragment.mainActivity)) fragment.onFinishCallback?.invoke()
    }
}

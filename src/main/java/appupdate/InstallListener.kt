/*
 * Only DOWNLOADED leads to completeUpdateAndUnregister; pending, downloading and failed states
 * pass through with no action.
 */
package appupdate

import android.app.Activity
import app.update.AppUpdateUtils
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

/** Progress of a flexible in-app update: once it is downloaded, the update is installed. */
class InstallListener(private val activity: Activity) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        // Play Core calls this on each state change, and this comparison is the single point where
        // the install is started.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            AppUpdateUtils.completeUpdateAndUnregister()
        }
    }
}

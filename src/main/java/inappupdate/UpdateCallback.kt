/*
 * The two checks are exclusive and ordered. A downloaded flexible update is finished first, and
 * only otherwise is a forced update that has stalled started again.
 */
package inappupdate

import android.app.Activity
import app.update.AppUpdateUtils
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * The update recheck on resume: a downloaded flexible update is installed, and a forced update
 * that is still in progress is shown again.
 */
class UpdateCallback(private val isForceUpdate: Boolean, private val activity: Activity) :
    OnSuccessListener<AppUpdateInfo> {
    override fun onSuccess(info: AppUpdateInfo) {
        if (info.installStatus() == InstallStatus.DOWNLOADED) {
            AppUpdateUtils.completeUpdateAndUnregister()
        } else if (isForceUpdate && info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            AppUpdateUtils.startUpdate(activity, info, true)
        }
    }
}

/*
 * Routes several unrelated behaviours through one (Any?) -> Any? object chosen by kind. Kinds 4 to
 * 7 pass a clicked View to onClick. Kind 4 confirms a date picker, and the other kinds gate a
 * scanning fragment's action behind a permission check. Kind 8 takes a Play Core AppUpdateInfo,
 * records newly seen version codes in preferences, and then either starts an update flow or
 * reports false through the listener's onResult. State that lasts between calls lives in
 * PreferencesProvider and in the listener's manager, not in this object.
 */
package app.core

import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import analytics.Analytics
import app.update.AppUpdateUtils
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.UpdateAvailability
import datepicker.DatePickerDialog
import dialog.PermissionDialog
import permission.PermissionActions
import app.scanning.ScanningBaseFragment
import permission.PermissionFragmentAction
import prefs.PreferencesProvider
import appupdate.AppUpdateListener as UpdateCheckListener
import permission.PermissionUtils

// One function object shared by many call sites; kind selects the behaviour bound to target.
class BoundLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    /**
     * Each kind fixes the runtime types of p1 and target, so a mismatched pair throws
     * ClassCastException. Any kind not listed below does nothing and returns Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            4, 5, 6, 7 -> {
                onClick(p1 as View)
                return Unit
            }
            8 -> {
                val appUpdateInfo = p1 as AppUpdateInfo
                Log.i("AppUpdate", "addOnSuccessListener: " + appUpdateInfo.updateAvailability())
                val updateAvailability = appUpdateInfo.updateAvailability()
                if (updateAvailability == UpdateAvailability.UPDATE_AVAILABLE) {
                    val prefs = PreferencesProvider.get()
                    val savedVersion = prefs.latestVersionCode
                    val version = appUpdateInfo.availableVersionCode()
                    // Only a strictly higher version resets the show count. For example, a saved
                    // 40 with 41 available stores 41 and zeroes the count, while a repeated 41
                    // leaves the count alone.
                    if (version > savedVersion) {
                        PreferencesProvider.get().latestVersionCode = version
                        PreferencesProvider.get().optionalUpdateShowCount = 0
                    }
                    val listener = target as UpdateCheckListener
                    val onResult = listener.onResult
                    val manager = listener.manager
                    // Type 0 passes true to startUpdate and has no show limit. Every other type
                    // passes false and goes through the optional-update limit and the dialog flag.
                    when (listener.type) {
                        0 -> {
                            // If activityRef is null or its activity is gone, nothing starts and
                            // onResult is not called.
                            val activity = manager.activityRef?.get()
                            if (activity != null) {
                                try {
                                    // The flow starts only while the decor view is shown. Any
                                    // exception from window access or startUpdate is logged and
                                    // swallowed.
                                    if (activity.window.decorView.isShown) {
                                        onResult.invoke(true)
                                        AppUpdateUtils.startUpdate(activity, appUpdateInfo, true)
                                    }
                                } catch (e: Exception) {
                                    Log.e("AppUpdateManager", "onConfirmUpdate: ", e)
                                }
                            }
                        }
                        else -> {
                            if (!manager.isUpdateDialogShown) {
                                val showPrefs = PreferencesProvider.get()
                                // For example, with maxOptionalUpdateShows 3, a count of 3 reports
                                // false, while a count of 2 runs the flow and raises the count to
                                // 3.
                                if (showPrefs.optionalUpdateShowCount < manager.maxOptionalUpdateShows) {
                                    if (!manager.isUpdateDialogShown) {
                                        val activity = manager.activityRef?.get()
                                        if (activity != null) {
                                            try {
                                                if (activity.window.decorView.isShown) {
                                                    // The flag is set before startUpdate, so later
                                                    // callbacks skip this branch even if startUpdate
                                                    // throws.
                                                    manager.isUpdateDialogShown = true
                                                    onResult.invoke(true)
                                                    Analytics.logEvent(
                                                        "optional_update_times_show",
                                                        bundleOf(Pair("version", version))
                                                    )
                                                    val shownCount = PreferencesProvider.get().optionalUpdateShowCount + 1
                                                    PreferencesProvider.get().optionalUpdateShowCount = shownCount
                                                    AppUpdateUtils.startUpdate(activity, appUpdateInfo, false)
                                                }
                                            } catch (e: Exception) {
                                                Log.e("AppUpdateManager", "onConfirmUpdate: ", e)
                                            }
                                        }
                                    }
                                } else {
                                    onResult.invoke(false)
                                }
                            }
                        }
                    }
                } else if (updateAvailability == UpdateAvailability.UPDATE_NOT_AVAILABLE) {
                    // Both listener types report false when no update exists. Any other
                    // availability value reports nothing.
                    val listener = target as UpdateCheckListener
                    val onResult = listener.onResult
                    when (listener.type) {
                        0 -> onResult.invoke(false)
                        else -> onResult.invoke(false)
                    }
                }
                return Unit
            }
        }
        return Unit
    }

    /**
     * Any kind other than 4 casts target to ScanningBaseFragment, so the target must match the
     * kind.
     */
    fun onClick(view: View) {
        when (kind) {
            4 -> {
                val dialog = target as DatePickerDialog
                val calendarCurrent = dialog.dpvDatePickerDlg.calendarCurrent
                // With no current date the callback is skipped, but the dialog is still dismissed.
                if (calendarCurrent != null) {
                    dialog.callback?.invoke(calendarCurrent)
                }
                dialog.dismiss()
            }
            else -> {
                val fragment = target as ScanningBaseFragment
                // The action is built first but runs only when permissions are already granted.
                // Otherwise the dialog's buttons decide what happens.
                val action = PermissionFragmentAction(fragment, 0)
                if (!PermissionUtils.hasPermissions(fragment.requireContext())) {
                    val permissionDialog = PermissionDialog()
                    permissionDialog.onPositive = PermissionActions.POSITIVE
                    // The negative button gets a PermissionFragmentAction for the same fragment
                    // with 1 as its second argument instead of 0.
                    permissionDialog.onNegative = PermissionFragmentAction(fragment, 1)
                    // The dialog is shown in the fragment's child manager, so its lifetime follows
                    // that fragment.
                    permissionDialog.show(fragment.childFragmentManager, PermissionDialog::class.simpleName)
                } else {
                    action.invoke()
                }
            }
        }
    }
}

/*
 * Drives Play in-app updates. checkForUpdate creates a manager from the application context,
 * stores it in the shared companion field and requests update info, handing the result to listener
 * objects built around the caller's callback. startUpdate then launches the immediate or flexible
 * flow on that stored manager, registering an InstallListener for flexible ones, and
 * completeUpdateAndUnregister finishes the install. checkForUpdate must run first, since the other
 * methods skip their manager calls while it is null.
 */
package app.update

import tasklisteners.FailureListener

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType

import appupdate.AppUpdateListener
import appupdate.InstallListener
import app.dialog.LoadingDialog
import appupdate.SuccessListener

import app.core.BoundLambda

import android.app.Activity
import android.content.IntentSender
import android.util.Log

/**
 * Static helpers for in-app updates. State is kept in the companion
 * fields and shared by every caller.
 */
abstract class AppUpdateUtils {

    companion object {
        private const val TAG = "AppUpdate"
        /**
         * This request code is the value the activity receives with the update flow's result.
         */
        private const val UPDATE_REQUEST_CODE = 1000

        /**
         * Assigned only on startUpdate's flexible path and read by unregisterInstallListener.
         */
        @JvmField
        var installStateListener: InstallListener? = null // 安装监听器

        @JvmField
        var appUpdateManager: AppUpdateManager? = null // 更新管理器

        @JvmField
        var updateCallback: LoadingDialog? = null

        @JvmStatic
        fun checkForUpdate(activity: Activity, callback: AppUpdateListener) {
            Log.i(TAG, "start checking update in app ")
            val applicationContext = activity.applicationContext
            val manager = AppUpdateManagerFactory.create(applicationContext)
            // An earlier flexible start's listener leaves the manager it was registered with.
            unregisterInstallListener()
            // This assignment must come after unregistering, because unregisterInstallListener
            // reads this field. In the reverse order it would target the new manager, where the
            // listener was never registered.
            appUpdateManager = manager
            val appUpdateInfoTask = manager.appUpdateInfo
            val onInfo = BoundLambda(callback, 8)
            appUpdateInfoTask
                .addOnSuccessListener(SuccessListener(0, onInfo))
                .addOnFailureListener(FailureListener(3))
        }

        @JvmStatic
        fun completeUpdateAndUnregister() {
            // Before any checkForUpdate, this only logs: there is no listener to remove and
            // completeUpdate is skipped.
            Log.i(TAG, "completeUpdateAndUnregister ")
            unregisterInstallListener()
            val manager = appUpdateManager
            if (manager != null) {
                manager.completeUpdate()
            }
        }

        @JvmStatic
        fun startUpdate(
            activity: Activity,
            appUpdateInfo: AppUpdateInfo,
            immediateUpdate: Boolean
        ) {
            Log.i(TAG, "startAppUpdate: $immediateUpdate")
            // When true, this launches the IMMEDIATE flow with no install listener. When false, it
            // launches FLEXIBLE, which downloads in the background and reports install states to
            // the registered listener.
            if (immediateUpdate) {
                try {
                    if (appUpdateManager != null) {
                        appUpdateManager!!.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.IMMEDIATE,
                            activity, UPDATE_REQUEST_CODE
                        )
                    }
                } catch (e: IntentSender.SendIntentException) {
                    Log.e(TAG, "startImmediateUpdate: ", e)
                }
            } else {
                try {
                    // The listener is registered before the flow starts so that no install state
                    // is missed. With a null manager it is stored but never registered.
                    val listener = InstallListener(activity)
                    installStateListener = listener
                    appUpdateManager?.registerListener(listener)
                    if (appUpdateManager != null) {
                        appUpdateManager!!.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.FLEXIBLE,
                            activity, UPDATE_REQUEST_CODE
                        )
                    }
                } catch (e: IntentSender.SendIntentException) {
                    Log.e(TAG, "startFlexibleUpdate: ", e)
                    // If the flow cannot be launched, the listener that was just registered is
                    // removed again.
                    unregisterInstallListener()
                }
            }
        }

        @JvmStatic
        fun unregisterInstallListener() {
            // Both fields are copied into locals so each null check and each use see the same
            // value. Nothing happens when either one is null, and the field keeps its listener
            // afterwards.
            val listener = installStateListener
            if (listener != null) {
                val manager = appUpdateManager
                if (manager != null) {
                    manager.unregisterListener(listener)
                }
            }
        }
    }

}

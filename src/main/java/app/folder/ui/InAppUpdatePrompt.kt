/*
 * Keeps one prompt for the whole process. It is created lazily on the first getInstance call,
 * which is also when the update style is read from preferences. Each getInstance or
 * showInAppUpdate call rebinds the prompt to the given activity. show skips the update check for
 * an empty style; otherwise it passes a listener built from the callback, this prompt and a 0 or 1
 * style flag.
 */
package app.folder.ui

import android.app.Activity
import app.update.AppUpdateUtils
import appupdate.AppUpdateListener
import prefs.PreferencesProvider
import java.lang.ref.WeakReference

/**
 * The in-app update prompt, one for the process. mode is the remote "update_app" style:
 * "force_update" asks for an immediate update, any other non-empty style for an optional one that
 * is offered at most maxOptionalUpdateShows times per version.
 */
class InAppUpdatePrompt private constructor() {
    var mode: String = PreferencesProvider.get().updateApp
    var activityRef: WeakReference<Activity>? = null
    var isUpdateDialogShown = false
    /**
     * Read from preferences on every access, unlike mode, which keeps its first value until
     * reassigned.
     */
    val maxOptionalUpdateShows: Int get() = PreferencesProvider.get().updateAppTimes

    /** Asks Play for update info; BoundLambda kind 8 starts the flow when an update is available. */
    fun showInAppUpdate(activity: Activity, onResult: (Boolean) -> Unit) {
        activityRef = WeakReference(activity)
        AppUpdateUtils.checkForUpdate(activity, AppUpdateListener(onResult, this, if (mode == "force_update") 0 else 1))
    }

    /** The prompt once the main screen is up: none when remote config names no update style. */
    fun show(activity: Activity, onResult: (Boolean) -> Unit) {
        if (mode.isNotEmpty()) showInAppUpdate(activity, onResult)
    }

    companion object {
        private val instance by lazy { InAppUpdatePrompt() }

        /** The prompt, now bound to this activity. */
        @JvmStatic
        fun getInstance(activity: Activity): InAppUpdatePrompt =
            instance.also { it.activityRef = WeakReference(activity) }
    }
}

/*
 * Writes the exception with its stack trace to the error log under the AppUpdate tag, and does
 * nothing else.
 */
package tasklisteners

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

/** Logs a failed task (the in-app update check when Play is not there). */
class FailureListener(kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        Log.e("AppUpdate", "addOnFailureListener: ", e)
    }
}

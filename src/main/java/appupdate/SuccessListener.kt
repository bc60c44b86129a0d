/*
 * Passes the task result, which may be null, to onResult and discards whatever onResult returns.
 */
package appupdate

import com.google.android.gms.tasks.OnSuccessListener

/** Hands a task's result to a function. */
class SuccessListener(kind: Int, private val onResult: (Any?) -> Any?) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        onResult(result)
    }
}

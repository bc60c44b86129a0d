/*
 * Holds at most one lambda: broadcasts that arrive while callback is null are dropped, and
 * assigning a new lambda replaces the old one.
 */
package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** A broadcast receiver that hands each broadcast to its callback. */
class CallbackReceiver : BroadcastReceiver() {
    var callback: ((Intent) -> Unit)? = null

    override fun onReceive(context: Context, intent: Intent) {
        callback?.invoke(intent)
    }
}

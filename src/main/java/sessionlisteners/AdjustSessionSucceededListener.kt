/*
 * Only one debug line is written, under the tag AzAdjust, holding the success object's string
 * form; no state changes.
 */
package sessionlisteners

import android.util.Log
import app.ads2.AdsController
import com.adjust.sdk.AdjustSessionSuccess
import com.adjust.sdk.OnSessionTrackingSucceededListener

/** Logs Adjust's session-tracking success callback. */
class AdjustSessionSucceededListener(controller: AdsController, kind: Int) : OnSessionTrackingSucceededListener {
    override fun onSessionTrackingSucceeded(data: AdjustSessionSuccess) {
        Log.d("AzAdjust", "onSessionTrackingSucceeded: $data")
    }
}

/*
 * Writes Adjust's failure data at debug level under tag AzAdjust; no retry or state change
 * follows.
 */
package failurelisteners

import android.util.Log
import app.ads2.AdsController
import com.adjust.sdk.AdjustEventFailure
import com.adjust.sdk.OnEventTrackingFailedListener

/** Logs Adjust's event-tracking failure callback. */
class AdjustEventFailedListener(controller: AdsController, kind: Int) : OnEventTrackingFailedListener {
    override fun onEventTrackingFailed(data: AdjustEventFailure) {
        Log.d("AzAdjust", "onEventTrackingFailed: $data")
    }
}

/*
 * Writes Adjust's success data at debug level under tag AzAdjust, through the data's toString; it
 * changes no state.
 */
package eventlisteners

import android.util.Log
import app.ads2.AdsController
import com.adjust.sdk.AdjustEventSuccess
import com.adjust.sdk.OnEventTrackingSucceededListener

/** Logs Adjust's event-tracking success callback. */
class AdjustEventSucceededListener(controller: AdsController, kind: Int) : OnEventTrackingSucceededListener {
    override fun onEventTrackingSucceeded(data: AdjustEventSuccess) {
        Log.d("AzAdjust", "onEventTrackingSucceeded: $data")
    }
}

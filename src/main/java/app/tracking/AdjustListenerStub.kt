/*
 * Logs Adjust attribution changes and session tracking failures to the debug log under the
 * AzAdjust tag. One open class implements both listener interfaces so that a subclass can override
 * either callback.
 */
package app.tracking

import com.adjust.sdk.OnAttributionChangedListener
import com.adjust.sdk.OnSessionTrackingFailedListener

open class AdjustListenerStub : OnAttributionChangedListener, OnSessionTrackingFailedListener {

    override fun onAttributionChanged(attribution: com.adjust.sdk.AdjustAttribution) {
        android.util.Log.d("AzAdjust", "Attribution callback called!")
        // The logged content is whatever AdjustAttribution's toString produces.
        android.util.Log.d("AzAdjust", "Attribution: " + attribution.toString())
    }

    override fun onSessionTrackingFailed(sessionFailureResponseData: com.adjust.sdk.AdjustSessionFailure) {
        android.util.Log.d("AzAdjust", "Session failure callback called!")
        android.util.Log.d("AzAdjust", "Session failure data: " + sessionFailureResponseData.toString())
    }

    constructor() {}

}

/* Stand-in for the Adjust SDK's OnEventTrackingFailedListener; never called, since nothing is sent. */
package com.adjust.sdk;

public interface OnEventTrackingFailedListener {
    void onEventTrackingFailed(AdjustEventFailure failure);
}

/* Stand-in for the Adjust SDK's OnSessionTrackingFailedListener; never called, since nothing is sent. */
package com.adjust.sdk;

public interface OnSessionTrackingFailedListener {
    void onSessionTrackingFailed(AdjustSessionFailure failure);
}

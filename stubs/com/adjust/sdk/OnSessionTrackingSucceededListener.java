/* Stand-in for the Adjust SDK's OnSessionTrackingSucceededListener; never called, since nothing is sent. */
package com.adjust.sdk;

public interface OnSessionTrackingSucceededListener {
    void onSessionTrackingSucceeded(AdjustSessionSuccess success);
}

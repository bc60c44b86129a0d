/* Stand-in for the Adjust SDK's OnEventTrackingSucceededListener; never called, since nothing is sent. */
package com.adjust.sdk;

public interface OnEventTrackingSucceededListener {
    void onEventTrackingSucceeded(AdjustEventSuccess success);
}

/* Stand-in for the Adjust SDK's OnAttributionChangedListener; never called, since nothing is sent. */
package com.adjust.sdk;

public interface OnAttributionChangedListener {
    void onAttributionChanged(AdjustAttribution attribution);
}

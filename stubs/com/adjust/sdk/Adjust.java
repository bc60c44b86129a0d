/* Stand-in for the Adjust SDK (not served): calls are accepted, nothing is sent. */
package com.adjust.sdk;

import android.content.Context;

public final class Adjust {
    private Adjust() {}

    /**
     * Does nothing, whereas the Adjust SDK starts tracking from this config.
     */
    public static void initSdk(AdjustConfig config) {}

    public static void setPushToken(String token, Context context) {}

    public static void onResume() {}

    public static void onPause() {}
}

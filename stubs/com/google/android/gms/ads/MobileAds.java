/*
 * Stand-in for Google Mobile Ads' MobileAds: initialize completes (posted on the main looper);
 * no ad network is contacted.
 */
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private MobileAds() {}

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        NoFill.post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }

    /**
     * Ignored here; the real SDK applies the configuration to later requests.
     */
    public static void setRequestConfiguration(RequestConfiguration configuration) {}
}

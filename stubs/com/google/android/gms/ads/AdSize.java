/* Stand-in for Google Mobile Ads' AdSize: the size of an adaptive banner (never shown). */
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private AdSize() {}

    /**
     * The width is ignored; the real AdSize carries a width and height.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}

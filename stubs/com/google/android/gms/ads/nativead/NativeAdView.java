/*
 * Stand-in for Google Mobile Ads' NativeAdView (the ads SDK is not served and ad services are not
 * rebuilt): a plain FrameLayout that layouts can hold; no ad is ever bound to it.
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

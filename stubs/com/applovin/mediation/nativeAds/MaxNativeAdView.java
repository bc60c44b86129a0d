/* Stand-in for AppLovin MAX's MaxNativeAdView: an empty FrameLayout made from a binder; no ad is ever rendered into it. */
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {
    /**
     * The binder is ignored; MAX inflates its layout into the view.
     */
    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
    }
}

/*
 * Nothing here sets status, so it stays AD_INIT unless a caller changes it, and the network fields
 * that go unused stay null.
 */
package app.admodel;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.gms.ads.nativead.NativeAd;

/** A loaded native ad of either network: the AdMob ad, or the MAX view and ad. */
public final class NativeAdItem {
    public NativeAd nativeAd;
    public MaxNativeAdView maxNativeAdView;
    public MaxAd maxAd;
    public AdStatus status = AdStatus.AD_INIT;
}

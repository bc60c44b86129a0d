/*
 * Holds one final reference, the NativeAdView, which is set once in the constructor.
 */
package app.binding;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAdView;

public abstract class ItemAdBinding extends androidx.databinding.ViewDataBinding {
    public final NativeAdView nativeAd;

    public ItemAdBinding(Object _bindingComponent, View _root,
            NativeAdView nativeAd) {
        super(_root, 0, _bindingComponent);
        this.nativeAd = nativeAd;
    }
}

/*
 * Builds the ad binding from a NativeAdView supplied by the caller. Its id table maps nine ad
 * views to slots 1 to 9, but this constructor looks none of them up. Pending work is a single long
 * that invalidateAll() sets to 1, executeBindings() resets to 0 and hasPendingBindings() tests.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import norririx.vn.mobile.R;

import com.google.android.gms.ads.nativead.NativeAdView;

public final class ItemAdBindingImpl extends ItemAdBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.adMedia, 1);
        sViewsWithIds.put(R.id.adSubtitle, 2);
        sViewsWithIds.put(R.id.adTitle, 3);
        sViewsWithIds.put(R.id.adAdvertiser, 4);
        sViewsWithIds.put(R.id.adRating, 5);
        sViewsWithIds.put(R.id.ad, 6);
        sViewsWithIds.put(R.id.adApp, 7);
        sViewsWithIds.put(R.id.adIcon, 8);
        sViewsWithIds.put(R.id.adBody, 9);
    }

    /**
     * Stays 0 after construction, because this constructor does not call invalidateAll().
     */
    public long dirtyFlags;

    /**
     * Unlike the root-only constructors in this package, this one does no slot lookup, clears no
     * tags and does not call setRootTag().
     */
    public ItemAdBindingImpl(Object bindingComponent, View root, NativeAdView nativeAd) {
        super(bindingComponent, root, nativeAd);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only the flag is reset, because there are no expressions to apply to views.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}

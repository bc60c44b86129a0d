/*
 * Concrete binding for a grid layout, built from twenty-one views passed to its constructor: six
 * FrameLayouts, six ImageViews and seven TextViews, forwarded in order to AbstractGridBinding.
 * sViewsWithIds records slots 1 to 18 for eighteen layout ids. One flag, guarded by the instance
 * lock, tracks pending bindings: invalidateAll sets it to 1 and requests a rebind, while
 * executeBindings changes no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import norririx.vn.mobile.R;

public final class GridItemBinding extends AbstractGridBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Defaults to 0, unlike the bindings built through mapBindings that start at -1, so nothing is
     * pending until invalidateAll first runs.
     */
    public long mDirtyFlags;

    static {
        // SparseIntArray keeps entries sorted by id value, not by this put order.
        sViewsWithIds.put(R.id.controller, 1);
        sViewsWithIds.put(R.id.container_six, 2);
        sViewsWithIds.put(R.id.container_two, 3);
        sViewsWithIds.put(R.id.container_three, 4);
        sViewsWithIds.put(R.id.container_seven, 5);
        sViewsWithIds.put(R.id.container_four, 6);
        sViewsWithIds.put(R.id.container_five, 7);
        sViewsWithIds.put(R.id.container_eight, 8);
        sViewsWithIds.put(R.id.container_nine, 9);
        sViewsWithIds.put(R.id.container_six_more, 10);
        sViewsWithIds.put(R.id.container_ten, 11);
        sViewsWithIds.put(R.id.container_seven_center, 12);
        sViewsWithIds.put(R.id.container_eleven, 13);
        sViewsWithIds.put(R.id.container_eight_more, 14);
        sViewsWithIds.put(R.id.container_twelve, 15);
        sViewsWithIds.put(R.id.container_nine_right, 16);
        sViewsWithIds.put(R.id.grid_icon, 17);
        sViewsWithIds.put(R.id.icon_view_more, 18);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any nonzero flag counts as dirty. Only executeBindings() sets it back to 0.
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Requested after the lock is released, once the flag already reads 1.
        requestRebind();
    }

    /**
     * Positional: the six FrameLayouts come first, then the six ImageViews, then the seven
     * TextViews, each group in the order given.
     */
    public GridItemBinding(Object obj, View root, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, FrameLayout frameLayout4, FrameLayout frameLayout5, FrameLayout frameLayout6, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7) {
        super(obj, root, frameLayout, frameLayout2, frameLayout3, frameLayout4, frameLayout5, frameLayout6, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, textView, textView2, textView3, textView4, textView5, textView6, textView7);
    }
}

package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import app.content.ContentBinding;
import norririx.vn.mobile.presenter.widget.IndicatorView;

public final class SliderBannerBinding extends IndicatorPagerBindingBase {

    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1, with every bit set. The constructor's x() call narrows it to 1, so w() stays
     * true until t() clears it.
     */
    public long mDirtyFlags = -1L;

    static {
        final SparseIntArray viewIds = new SparseIntArray();
        // Keys are view ids and values are slots in the bindings array. The highest slot is 9,
        // which matches the 10 passed to mapBindings below.
        viewIds.put(2131362885, 2);
        viewIds.put(2131363126, 3);
        viewIds.put(2131362098, 4);
        viewIds.put(2131362973, 5);
        viewIds.put(2131363049, 6);
        viewIds.put(2131362337, 7);
        viewIds.put(2131363050, 8);
        viewIds.put(2131362261, 9);
        sViewsWithIds = viewIds;
    }

    public SliderBannerBinding(@NonNull View root) {
        this(root, mapBindings(root, 10, null, sViewsWithIds));
    }

    private SliderBannerBinding(View root, Object[] bindings) {
        super(null, root,
                (ConstraintLayout) bindings[4],
                (FrameLayout) bindings[1],
                (Group) bindings[9],
                (IndicatorView) bindings[7],
                (IndicatorView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[8],
                (ViewPager2) bindings[3]);
        // The included layout is bound, but its binding is not kept.
        if (bindings[2] != null) {
            ContentBinding.bind((View) bindings[2]);
        }
        // Slots 0 and 1 have no id in sViewsWithIds, and their tags are cleared here. flNativeAd
        // must be non-null by this point.
        this.flNativeAd.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}

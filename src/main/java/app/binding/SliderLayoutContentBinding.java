/*
 * Concrete slider binding. The public constructor maps 11 view slots from root. The private one
 * casts them into the SliderLayoutBinding fields, binds the included content layout in slot 2,
 * clears the tags on the frame and root, links the binding to root and marks it dirty. Dirty state
 * is one flag guarded by this object's monitor; invalidateAll() sets it, and executeBindings()
 * clears it without setting any view values.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import app.content.ContentBinding;
import norririx.vn.mobile.presenter.widget.IndicatorView;

public final class SliderLayoutContentBinding extends SliderLayoutBinding {

    /**
     * Ids fill slots 2 to 10. The highest slot, 10, is why mapBindings is given 11. Slots 0 and 1
     * have no id here.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * The -1 lasts only until the constructor's invalidateAll() sets it to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        final SparseIntArray viewIds = new SparseIntArray();
        viewIds.put(2131362885, 2);
        viewIds.put(2131363126, 3);
        viewIds.put(2131362098, 4);
        viewIds.put(2131362973, 5);
        viewIds.put(2131363049, 6);
        viewIds.put(2131362016, 7);
        viewIds.put(2131362337, 8);
        viewIds.put(2131363050, 9);
        viewIds.put(2131362261, 10);
        sViewsWithIds = viewIds;
    }

    public SliderLayoutContentBinding(@NonNull View root) {
        this(root, mapBindings(root, 11, null, sViewsWithIds));
    }

    private SliderLayoutContentBinding(View root, Object[] bindings) {
        // Slot 7 goes to btnNext and slot 4 to ctlTabLayout. Slot 1 is flNativeAd and slot 10
        // fullScrIndicator. Slots 8 and 5 are the first and second indicators, slots 6 and 9 the
        // primary and secondary labels, and slot 3 viewPager.
        super(null, root,
                (AppCompatTextView) bindings[7],
                (ConstraintLayout) bindings[4],
                (FrameLayout) bindings[1],
                (Group) bindings[10],
                (IndicatorView) bindings[8],
                (IndicatorView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[9],
                (ViewPager2) bindings[3]);
        // The included layout is bound, but its binding is not kept.
        if (bindings[2] != null) {
            ContentBinding.bind((View) bindings[2]);
        }
        // Reads flNativeAd after super() has stored slot 1 in it, so this clears the tag on the
        // same view as bindings[1].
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

/*
 * Builds a tab-screen binding from an inflated root view. mapBindings fills 8 slots: slot 0 is a
 * ConstraintLayout, slot 1 the FrameLayout container, and slots 2 to 7 come from sViewsWithIds.
 * The private constructor casts the slots into the base fields and wraps slot 2 in a
 * ContentBinding when present. It clears the tags of the container and the ConstraintLayout, calls
 * setRootTag and ends with invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import norririx.vn.mobile.R;
import norririx.vn.mobile.presenter.widget.RecoveredTabView;

import app.content.ContentBinding;

public final class TabBinding extends AbstractTabBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 is nonzero, so bindings count as pending from the start.
     */
    public long mDirtyFlags = -1;
    static {
        sViewsWithIds.put(R.id.layout_content, 2);
        sViewsWithIds.put(R.id.icon_view, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.badge_view, 5);
        sViewsWithIds.put(R.id.tab_view, 6);
        sViewsWithIds.put(R.id.pager, 7);
    }
    public TabBinding(View rootView) {
        this(rootView, mapBindings(rootView, 8, null, sViewsWithIds));
    }
    private TabBinding(View rootView, Object[] viewArr) {
        // Slot 3 becomes iconView and slot 5 becomes badgeView; a null slot 2 leaves
        // contentBinding null instead of calling ContentBinding.bind.
        super(null, rootView, (AppCompatImageView) viewArr[3], (FrameLayout) viewArr[1], (AppCompatImageView) viewArr[5], viewArr[2] != null ? ContentBinding.bind((View) viewArr[2]) : null, (RecoveredTabView) viewArr[6], (ViewPager2) viewArr[7]);
        TextView toolbarTitle = (TextView) viewArr[4];
        containerLayout.setTag(null);
        ((ConstraintLayout) viewArr[0]).setTag(null);
        setRootTag(rootView);
        // Called last, so the flag becomes 1 and the rebind is requested only after every field is
        // set.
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
        requestRebind();
    }
}

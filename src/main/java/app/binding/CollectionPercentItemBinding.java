/*
 * Binds an inflated LinearLayout row to the views declared in CollectionPercentBindingBase. The
 * public constructor maps the view tree into a six-slot array keyed by the ids in sViewsWithIds.
 * The private constructor then casts slots 1 to 5 into the base fields, clears the root's tag and
 * attaches the binding to the root. mDirtyFlags, read and written under this object's lock,
 * records whether a bind pass is pending; executeBindings has no views to update, so it only
 * clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import norririx.vn.mobile.presenter.widget.PercentView;
import norririx.vn.mobile.presenter.widget.collection.CollectionView;

public final class CollectionPercentItemBinding extends CollectionPercentBindingBase {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, so hasPendingBindings is true until the constructor's invalidateAll replaces
     * the value with 1.
     */
    public long mDirtyFlags = -1L;

    public CollectionPercentItemBinding(View view) {
        // Six slots: slot 0 is the root and slots 1 to 5 match the five ids registered in the
        // static block.
        this(view, mapBindings(view, 6, null, sViewsWithIds));
    }

    private CollectionPercentItemBinding(View view, Object[] objArr) {
        // Slot numbers and argument order differ. Slot 5, the CollectionView, is the second
        // argument, and slot 2 becomes subtitleText; each slot follows the id given that slot
        // below.
        super(null, view, (AppCompatImageView) objArr[1], (CollectionView) objArr[5], (PercentView) objArr[3], (TextView) objArr[4], (TextView) objArr[2]);
        ((LinearLayout) objArr[0]).setTag(null);
        setRootTag(view);
        // Marks the binding dirty and requests a rebind.
        invalidateAll();
    }

    // View ids and their slots in the mapped views array
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362005, 1);
        sViewsWithIds.put(2131363077, 2);
        sViewsWithIds.put(2131362851, 3);
        sViewsWithIds.put(2131363041, 4);
        sViewsWithIds.put(2131362105, 5);
    }

    /**
     * Resetting the flag to 0 is the whole bind pass, and afterwards hasPendingBindings reports
     * false.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * The flag is set under the lock, and requestRebind is called after the lock is released.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}

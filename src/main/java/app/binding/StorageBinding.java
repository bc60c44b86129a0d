/*
 * Concrete storage-screen binding built from views passed directly and forwarded unchanged to
 * AbstractStorageBinding. sViewsWithIds records slots 3 to 21 for nineteen layout ids, so slots 0
 * to 2 have no entry in it. Pending work is tracked by one flag guarded by the instance lock:
 * invalidateAll sets it to 1 and then requests a rebind, executeBindings resets it to 0 without
 * touching views, and hasPendingBindings tests for nonzero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import norririx.vn.mobile.R;
import norririx.vn.mobile.presenter.widget.StorageUsageView;

public final class StorageBinding extends AbstractStorageBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Defaults to 0, so hasPendingBindings is false until invalidateAll first runs.
     */
    public long mDirtyFlags;

    static {
        // SparseIntArray keeps keys sorted by id, so iteration follows the id values, not this put
        // order.
        sViewsWithIds.put(R.id.storage_header, 3);
        sViewsWithIds.put(R.id.image_first, 4);
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.layout_first, 6);
        sViewsWithIds.put(R.id.second_label_text, 7);
        sViewsWithIds.put(R.id.layout_third, 8);
        sViewsWithIds.put(R.id.image_second, 9);
        sViewsWithIds.put(R.id.layout_second, 10);
        sViewsWithIds.put(R.id.first_label_text, 11);
        sViewsWithIds.put(R.id.label_text, 12);
        sViewsWithIds.put(R.id.first_value_text, 13);
        sViewsWithIds.put(R.id.second_value_text, 14);
        sViewsWithIds.put(R.id.fourth_label_text, 15);
        sViewsWithIds.put(R.id.layout_fourth, 16);
        sViewsWithIds.put(R.id.third_label_text, 17);
        sViewsWithIds.put(R.id.third_value_text, 18);
        sViewsWithIds.put(R.id.usage_view, 19);
        sViewsWithIds.put(R.id.fourth_value_text, 20);
        sViewsWithIds.put(R.id.legend_text, 21);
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
        // Called after the lock is released, so the flag already reads 1 when the rebind is
        // requested.
        requestRebind();
    }

    /**
     * Arguments pass through by position; the two ConstraintLayouts are first and fifth, and the
     * four LinearLayouts are sixth to ninth.
     */
    public StorageBinding(Object bindingComponent, View rootView, ConstraintLayout rootLayout, FrameLayout frameContainer, AppCompatImageView imageFirst, AppCompatImageView imageSecond, ConstraintLayout contentLayout, LinearLayout layoutFirst, LinearLayout layoutSecond, LinearLayout layoutThird, LinearLayout layoutFourth, StorageUsageView usageView, AppCompatTextView labelText) {
        super(bindingComponent, rootView, rootLayout, frameContainer, imageFirst, imageSecond, contentLayout, layoutFirst, layoutSecond, layoutThird, layoutFourth, usageView, labelText);
    }
}

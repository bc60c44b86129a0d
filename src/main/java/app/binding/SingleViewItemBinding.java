/*
 * Binding whose two views are given by the caller and stored by the four-argument
 * ViewPairBindingBase constructor. No view map is built and no bind is requested here. The flag
 * methods set, clear and test mDirtyFlags under this object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

public final class SingleViewItemBinding extends ViewPairBindingBase {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at 0, so nothing is pending until invalidateAll sets the value to 1.
     */
    public long mDirtyFlags;

    public SingleViewItemBinding(Object obj, View view, View view2, View view3) {
        super(obj, view, view2, view3);
    }

    // View ids and their slots in the mapped views array
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362726, 1);
    }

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

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}

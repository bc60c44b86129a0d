/*
 * Builds a binding for a layout with one CollectionView from an inflated root view. mapBindings
 * fills 2 slots: slot 0 holds a LinearLayout whose tag is cleared, and slot 1, placed via
 * sViewsWithIds, holds the collection_list view that becomes the base field. setRootTag then runs,
 * and one dirty flag handled under the instance lock tracks pending bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import norririx.vn.mobile.R;
import norririx.vn.mobile.presenter.widget.collection.CollectionView;

public final class CollectionViewBinding extends AbstractCollectionViewBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 is nonzero, so hasPendingBindings is true from the start.
     */
    public long mDirtyFlags = -1;
    static {
        sViewsWithIds.put(R.id.collection_list, 1);
    }
    public CollectionViewBinding(View rootView) {
        this(rootView, mapBindings(rootView, 2, null, sViewsWithIds));
    }
    private CollectionViewBinding(View rootView, Object[] viewArr) {
        super(null, rootView, (CollectionView) viewArr[1]);
        ((LinearLayout) viewArr[0]).setTag(null);
        setRootTag(rootView);
        // Sets the dirty flag and calls requestRebind() as the last constructor step.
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

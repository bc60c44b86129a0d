package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import norririx.vn.mobile.R;
import norririx.vn.mobile.presenter.widget.collection.CollectionView;

public final class CollectionViewBinding extends AbstractCollectionViewBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 marks the binding dirty from construction. t() is the only path back to 0.
     */
    public long mDirtyFlags = -1;
    static {
        sViewsWithIds.put(R.id.collection_list, 1);
    }
    public CollectionViewBinding(View rootView) {
        // Size 2: slot 0 is the root LinearLayout and slot 1 is collection_list.
        Object[] viewArr = U.f_2.z(rootView, 2, null, sViewsWithIds);
        super(null, rootView, (CollectionView) viewArr[1]);
        ((LinearLayout) viewArr[0]).setTag(null);
        C(rootView);
        // Sets the dirty flag and calls A() as the last constructor step.
        x();
    }
    @Override
    public final void t() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
    @Override
    public final boolean w() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }
    @Override
    public final void x() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        A();
    }
}

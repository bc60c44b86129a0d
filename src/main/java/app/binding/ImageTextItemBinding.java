/*
 * Binds an inflated LinearLayout row to the ImageView and TextView of ImageTextRowBindingBase. The
 * view tree is mapped into three slots: the root is slot 0, and slots 1 and 2 come from the two
 * ids below. The constructor clears the root's tag, attaches the binding and calls invalidateAll.
 * mDirtyFlags then tracks, under this object's lock, whether a bind pass is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ImageTextItemBinding extends ImageTextRowBindingBase {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    public ImageTextItemBinding(View view) {
        this(view, mapBindings(view, 3, null, sViewsWithIds));
    }

    private ImageTextItemBinding(View view, Object[] objArr) {
        // Slot 1 becomes imageView and slot 2 becomes titleText.
        super(null, view, (ImageView) objArr[1], (TextView) objArr[2]);
        ((LinearLayout) objArr[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    // View ids and their slots in the mapped views array
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362373, 1);
        sViewsWithIds.put(2131363024, 2);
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

/*
 * Binds an inflated LinearLayout row to the two TextViews of TextPairBindingBase. The view tree is
 * mapped into three slots, and slots 1 and 2 become firstText and secondText. The constructor
 * clears the root's tag, attaches the binding and calls invalidateAll. mDirtyFlags then tracks a
 * pending pass under this object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class TextPairItemBinding extends TextPairBindingBase {

    public static final SparseIntArray sViewsWithIds;
    /**
     * The initial -1 reports a pending pass until invalidateAll stores 1.
     */
    public long mDirtyFlags = -1L;

    public TextPairItemBinding(View view) {
        // Three slots: slot 0 for the root and one for each of the two ids below.
        this(view, mapBindings(view, 3, null, sViewsWithIds));
    }

    private TextPairItemBinding(View view, Object[] objArr) {
        super(null, view, (TextView) objArr[1], (TextView) objArr[2]);
        ((LinearLayout) objArr[0]).setTag(null);
        setRootTag(view);
        // Requests one bind pass during construction.
        invalidateAll();
    }

    // View ids and their slots in the mapped views array
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363080, 1);
        sViewsWithIds.put(2131363081, 2);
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

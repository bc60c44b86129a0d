/*
 * Binds an inflated LinearLayout root to the button, close image and three texts of
 * MaterialButtonRowBindingBase. The view tree is mapped into 17 slots using the sixteen ids below.
 * The constructor casts the slots it needs, clears the root's tag, attaches the binding and calls
 * invalidateAll. mDirtyFlags, guarded by this object's lock, tells hasPendingBindings whether a
 * pass is due; executeBindings only resets it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

public final class MaterialButtonItemBinding extends MaterialButtonRowBindingBase {

    public static final SparseIntArray sViewsWithIds;
    /**
     * At -1, hasPendingBindings is true until invalidateAll sets the value to 1.
     */
    public long mDirtyFlags = -1L;

    public MaterialButtonItemBinding(View view) {
        // 17 is slot 0 for the root plus the sixteen ids registered in the static block.
        this(view, mapBindings(view, 17, null, sViewsWithIds));
    }

    private MaterialButtonItemBinding(View view, Object[] objArr) {
        // Only slots 1 and 13 to 16 are used. tvTrial gets slot 13 and textBottomPremium gets slot 16.
        super(null, view, (MaterialButton) objArr[14], (ImageView) objArr[1], (TextView) objArr[16], (TextView) objArr[15], (TextView) objArr[13]);
        ((LinearLayout) objArr[0]).setTag(null);
        setRootTag(view);
        // Requests one bind pass before the constructor returns.
        invalidateAll();
    }

    // View ids and their slots in the mapped views array
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362320, 1);
        sViewsWithIds.put(2131362324, 2);
        sViewsWithIds.put(2131363077, 3);
        sViewsWithIds.put(2131363071, 4);
        sViewsWithIds.put(2131363057, 5);
        sViewsWithIds.put(2131363026, 6);
        sViewsWithIds.put(2131362327, 7);
        sViewsWithIds.put(2131362325, 8);
        sViewsWithIds.put(2131362322, 9);
        sViewsWithIds.put(2131362321, 10);
        sViewsWithIds.put(2131362323, 11);
        sViewsWithIds.put(2131362326, 12);
        sViewsWithIds.put(2131363079, 13);
        sViewsWithIds.put(2131362018, 14);
        sViewsWithIds.put(2131363075, 15);
        sViewsWithIds.put(2131363058, 16);
    }

    /**
     * No view is updated here; the pass only marks the binding clean.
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

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}

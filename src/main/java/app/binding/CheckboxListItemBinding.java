package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding for a row whose LinearLayout root holds four CheckBoxes and three TextViews, all taken
 * from one mapped view array.
 */
public final class CheckboxListItemBinding extends ItemCheckboxBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so pending bindings report true until invalidateAll sets the
     * flags to 1.
     */
    public long mDirtyFlags = -1L;

    public CheckboxListItemBinding(View view) {
        // The array has 8 slots: slot 0 is the root and slots 1 to 7 come from sViewsWithIds.
        this(view, mapBindings(view, 8, null, sViewsWithIds));
    }

    private CheckboxListItemBinding(View view, Object[] objArr) {
        // Arguments follow the superclass parameter order, not slot order, so slot 1 goes after
        // slot 6.
        super(null, view, (CheckBox) objArr[2], (CheckBox) objArr[3], (CheckBox) objArr[4], (CheckBox) objArr[5], (TextView) objArr[6], (TextView) objArr[1], (TextView) objArr[7]);
        ((LinearLayout) objArr[0]).setTag(null);
        setRootTag(view);
        // Sets the flags and requests a rebind, so construction ends with one bind
        // pass.
        invalidateAll();
    }

    // View ids and their slots in the mapped views array
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363077, 1);
        sViewsWithIds.put(2131362048, 2);
        sViewsWithIds.put(2131362049, 3);
        sViewsWithIds.put(2131362050, 4);
        sViewsWithIds.put(2131362051, 5);
        sViewsWithIds.put(2131363027, 6);
        sViewsWithIds.put(2131363081, 7);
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

/*
 * Concrete storage-capacity binding. The public constructor maps 14 view slots from root. The
 * private one casts six of them into the StorageCapacityBinding fields, clears the root
 * ConstraintLayout's tag, links the binding to root and marks it dirty. Pending work is one flag
 * locked on this: invalidateAll() sets it and requests a rebind, and executeBindings() clears it
 * without setting any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import norririx.vn.mobile.presenter.widget.ItemCapacity;
import norririx.vn.mobile.presenter.widget.StorageUsageView;

public final class StorageCapacityContentBinding extends StorageCapacityBinding {

    /**
     * Ids fill slots 1 to 13 of the 14-slot array; slot 0, the root ConstraintLayout, has no
     * entry.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * The -1 lasts only until invalidateAll() sets it to 1 at the end of the constructor.
     */
    public long mDirtyFlags = -1L;

    static {
        final SparseIntArray viewIds = new SparseIntArray();
        viewIds.put(2131362095, 1);
        viewIds.put(2131362005, 2);
        viewIds.put(2131363077, 3);
        viewIds.put(2131362099, 4);
        viewIds.put(2131363082, 5);
        viewIds.put(2131363085, 6);
        viewIds.put(2131362951, 7);
        viewIds.put(2131363056, 8);
        viewIds.put(2131363083, 9);
        viewIds.put(2131363053, 10);
        viewIds.put(2131362369, 11);
        viewIds.put(2131362370, 12);
        viewIds.put(2131362368, 13);
        sViewsWithIds = viewIds;
    }

    public StorageCapacityContentBinding(@NonNull View root) {
        this(root, mapBindings(root, 14, null, sViewsWithIds));
    }

    private StorageCapacityContentBinding(View root, Object[] bindings) {
        // Slot 2 is the icon; slots 13, 11 and 12 become the first, second and third capacity
        // rows. Slot 7 is the usage view and slot 5 the label.
        super(null, root,
                (AppCompatImageView) bindings[2],
                (ItemCapacity) bindings[13],
                (ItemCapacity) bindings[11],
                (ItemCapacity) bindings[12],
                (StorageUsageView) bindings[7],
                (AppCompatTextView) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves hasPendingBindings() true until the first executeBindings().
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}

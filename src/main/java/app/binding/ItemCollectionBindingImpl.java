/*
 * A concrete binding for a collection item. The public constructor maps the inflated view tree
 * into a 14-slot array through sViewsWithIds, and the private one hands chosen slots to
 * ItemCollectionBinding. The bind-state methods track a single dirty flag, and since no variables
 * are bound, executeBindings only resets it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import norririx.vn.mobile.presenter.widget.collection.CollectionView;

import app.content.ContentBinding;

/**
 * Binding for a collection item with a ConstraintLayout root. Slot 1 has no entry in
 * sViewsWithIds, yet it is passed as frame.
 */
public final class ItemCollectionBindingImpl extends ItemCollectionBinding {

    /**
     * Maps a view id to its slot in the array; it is filled once in the static block, before any
     * instance is built.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, every bit set, until invalidateAll in the constructor sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public ItemCollectionBindingImpl(View view) {
        // The array has 14 slots: the root at 0, slot 1, and id-mapped views in slots 2 to 13.
        this(view, mapBindings(view, 14, null, sViewsWithIds));
    }

    private ItemCollectionBindingImpl(View view, Object[] objArr) {
        // Slot 2 goes through bindContent instead of a cast. Slots 7, 11 and 12 are mapped here
        // but not passed to the superclass.
        super(null, view, (AppCompatImageView) objArr[4], (TextView) objArr[6], (FrameLayout) objArr[1], (AppCompatImageView) objArr[10], (CollectionView) objArr[13], bindContent(objArr[2]), (TextView) objArr[8], (TextView) objArr[9], (TextView) objArr[5], (View) objArr[3]);
        // Clears the tags on frame and on the root once the views are mapped.
        this.frame.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        // Stores this binding as a tag on the root, so it can later be looked up from the view.
        setRootTag(view);
        // Marks the new binding dirty and schedules its first rebind pass.
        invalidateAll();
    }

    // View ids and their slots in the mapped views array
    static {
        // Each put pairs a resource id with a slot; every slot must stay below the 14 passed to
        // mapBindings.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362885, 2);
        sViewsWithIds.put(2131363104, 3);
        sViewsWithIds.put(2131362005, 4);
        sViewsWithIds.put(2131363077, 5);
        sViewsWithIds.put(2131362011, 6);
        sViewsWithIds.put(2131362434, 7);
        sViewsWithIds.put(2131363042, 8);
        sViewsWithIds.put(2131363069, 9);
        sViewsWithIds.put(2131362395, 10);
        sViewsWithIds.put(2131363065, 11);
        sViewsWithIds.put(2131362377, 12);
        sViewsWithIds.put(2131362820, 13);
    }

    /**
     * An empty slot gives a null binding; otherwise ContentBinding.bind wraps that view.
     */
    private static ContentBinding bindContent(Object obj) {
        // An unmapped slot stays null in the array; the check keeps ContentBinding.bind from
        // throwing its NullPointerException.
        if (obj != null) {
            return ContentBinding.bind((View) obj);
        }
        return null;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flags is the whole pass.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings runs, because invalidateAll leaves the
            // flag at 1.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // The flag is set under the lock, but requestRebind runs outside it, so scheduling a
        // rebind never holds this object's monitor.
        requestRebind();
    }
}

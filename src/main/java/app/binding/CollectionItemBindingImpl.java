/*
 * Builds a CollectionItemBinding from an already inflated root. mapBindings fills an eight-slot
 * array using the id table, and the private constructor casts the slots into the parent's fields
 * and wraps slot 2 in a ContentBinding. It then clears the tags on the frame and the root
 * ConstraintLayout, stores the root tag and calls invalidateAll(). After that the only state is a
 * dirty flag that the three overrides set, clear or test under the object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import norririx.vn.mobile.R;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import norririx.vn.mobile.presenter.widget.collection.CollectionView;

import app.content.ContentBinding;

public final class CollectionItemBindingImpl extends CollectionItemBinding {
    /**
     * Maps ids to slots 2 to 7 only. Slot 0 (the root ConstraintLayout) and slot 1 (the frame)
     * have no entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.collectionFrame, 3);
        sViewsWithIds.put(R.id.button, 4);
        sViewsWithIds.put(R.id.label, 5);
        sViewsWithIds.put(R.id.imageView, 6);
        sViewsWithIds.put(R.id.collection, 7);
    }

    public long dirtyFlags = -1L;

    public CollectionItemBindingImpl(View root) {
        // 8 is the slot count, one more than the highest index used, which is 7 for the collection
        // view.
        this(root, mapBindings(root, 8, null, sViewsWithIds));
    }

    private CollectionItemBindingImpl(View root, Object[] bindings) {
        super(null, root,
                (CollectionView) bindings[7],
                (FrameLayout) bindings[1],
                (ImageButton) bindings[4],
                (ImageView) bindings[6],
                (FrameLayout) bindings[3],
                bindings[2] != null ? ContentBinding.bind((View) bindings[2]) : null);

        // Slot 5 is only cast into a local, so the label is not kept in any field.
        TextView label = (TextView) bindings[5];

        // Tags are cleared after all slots are read. invalidateAll() runs last, so every field is set
        // before it.
        this.frame.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No variables or expressions exist to apply to views, so clearing the flag is the
            // whole rebind.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}

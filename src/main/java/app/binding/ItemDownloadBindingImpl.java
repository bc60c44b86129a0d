/*
 * Creates an ItemDownloadBinding from an inflated root. mapBindings fills twelve slots using the
 * id table, and the private constructor casts them into the parent's fields and wraps slot 2 in a
 * ContentBinding. It then clears two tags, stores the root tag and marks everything dirty. From
 * then on the dirty flag is the only state: executeBindings() zeroes it and hasPendingBindings()
 * reports whether it is nonzero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import norririx.vn.mobile.R;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.content.ContentBinding;

public final class ItemDownloadBindingImpl extends ItemDownloadBinding {
    /**
     * Slots 0 (the root ConstraintLayout) and 1 (the view stored as frameB) have no entry in this
     * table.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.frameB, 5);
        sViewsWithIds.put(R.id.imageA, 6);
        sViewsWithIds.put(R.id.imageB, 7);
        sViewsWithIds.put(R.id.card, 8);
        sViewsWithIds.put(R.id.progress, 9);
        sViewsWithIds.put(R.id.description, 10);
        sViewsWithIds.put(R.id.title2, 11);
    }

    /**
     * Every bit is set until invalidateAll() at the end of the private constructor sets it to 1.
     */
    public long dirtyFlags = -1L;

    public ItemDownloadBindingImpl(View root) {
        // 12 is the slot count, covering indexes 0 to 11, where title2 at 11 is the highest.
        this(root, mapBindings(root, 12, null, sViewsWithIds));
    }

    private ItemDownloadBindingImpl(View root, Object[] bindings) {
        // The fields are filled by slot, not by id name. frameA comes from the slot registered as
        // R.id.frameB (5) and frameB from slot 1. title comes from title2 (11), subtitle from
        // description (10) and count from R.id.title (4).
        super(null, root,
                (AppCompatImageView) bindings[3],
                (CardView) bindings[8],
                (FrameLayout) bindings[5],
                (FrameLayout) bindings[1],
                (ImageView) bindings[6],
                (ImageView) bindings[7],
                (LinearProgressIndicator) bindings[9],
                bindings[2] != null ? ContentBinding.bind((View) bindings[2]) : null,
                (TextView) bindings[11],
                (TextView) bindings[10],
                (TextView) bindings[4]);

        // Tags are cleared only after every slot is read into a field, and before setRootTag(root)
        // and invalidateAll().
        this.frameB.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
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

/*
 * Builds an ItemFrameBinding from a root view. mapBindings fills five slots: slot 1 becomes the
 * frame field, while the title in slot 3 and the progress indicator in slot 4 are only read into
 * locals. Slot 2 is not in the id table. When a view is found there, it is passed to
 * StatusBinder.bind(), and nothing from that call is kept.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import norririx.vn.mobile.R;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.status.StatusBinder;

public final class ItemFrameBindingImpl extends ItemFrameBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.loadingProgress, 4);
    }

    /**
     * Holds every bit until invalidateAll() at the end of the private constructor sets it to 1.
     */
    public long dirtyFlags = -1L;

    public ItemFrameBindingImpl(View root) {
        this(root, mapBindings(root, 5, null, sViewsWithIds));
    }

    private ItemFrameBindingImpl(View root, Object[] bindings) {
        super(null, root, (FrameLayout) bindings[1]);

        // This local and the title below are never stored, so no field exposes either view.
        LinearProgressIndicator progress = (LinearProgressIndicator) bindings[4];

        TextView title = (TextView) bindings[3];

        // The tags on slots 1 and 0 are cleared before setRootTag(root) stores this binding on the
        // root.
        this.frame.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // Slot 2 is null when the layout has no view for it, and this check keeps
        // StatusBinder.bind() from being called in that case.
        if (bindings[2] != null) {
            StatusBinder.bind((View) bindings[2]);
        }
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

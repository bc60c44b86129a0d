/*
 * Binding for a row whose LinearLayout, ProgressBar and TextView are passed in directly and stored
 * by ProgressRowBindingBase. The constructor builds no view map and requests no bind. mDirtyFlags
 * starts at 0, becomes 1 in invalidateAll, and returns to 0 in executeBindings. Every access to
 * the flag holds this object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class ProgressItemBinding extends ProgressRowBindingBase {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Defaults to 0, so no bindings are pending until invalidateAll.
     */
    public long mDirtyFlags;

    public ProgressItemBinding(Object obj, View view, LinearLayout linearLayout, ProgressBar progressBar, TextView textView) {
        super(obj, view, linearLayout, progressBar, textView);
    }

    // View ids and their slots in the mapped views array
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362787, 1);
        sViewsWithIds.put(2131363025, 2);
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
        // requestRebind is called after the lock is released, so it never runs while the flag is
        // held.
        requestRebind();
    }
}

/*
 * Concrete binding for a LinearLayout with a title, built from views passed directly;
 * sViewsWithIds gives root_layout slot 1. A single flag under the instance lock tracks pending
 * work: invalidateAll sets it to 1 and requests a rebind, and executeBindings sets it to 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import norririx.vn.mobile.R;

public final class LinearBinding extends AbstractLinearBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Defaults to 0, so no bindings are pending until invalidateAll first runs.
     */
    public long mDirtyFlags;
    static {
        sViewsWithIds.put(R.id.root_layout, 1);
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
    public LinearBinding(Object bindingComponent, View rootView, LinearLayout rootLayout, TextView textView) {
        super(bindingComponent, rootView, rootLayout, textView);
    }
}

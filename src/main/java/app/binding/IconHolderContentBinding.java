/*
 * Concrete IconHolderBinding whose dirty state is one long guarded by this object's monitor.
 * invalidateAll() sets it to 1 and requests a rebind, executeBindings() resets it to 0, and
 * hasPendingBindings() reports whether it is non-zero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

public final class IconHolderContentBinding extends IconHolderBinding {

    /**
     * Maps four view ids to slots 1 to 4; slot 0 has no id entry.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        final SparseIntArray viewIds = new SparseIntArray();
        viewIds.put(2131363077, 1);
        viewIds.put(2131363029, 2);
        viewIds.put(2131362006, 3);
        viewIds.put(2131362010, 4);
        sViewsWithIds = viewIds;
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
            // Any non-zero value counts as pending, and 1 is the only bit this class sets.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Uses the FrameLayout overload, so iconView holds a FrameLayout. mDirtyFlags stays 0 because
     * invalidateAll() is not called.
     */
    public IconHolderContentBinding(Object binding, View root, FrameLayout iconView) {
        super(binding, root, iconView);
    }
}

/*
 * Concrete RelativeContainerBinding whose constructor only forwards the binding component, root
 * and layout, so no tags are cleared and nothing is marked dirty at creation. Its overrides keep
 * one dirty flag under this object's lock: invalidateAll() sets it to 1 and then requests a
 * rebind, executeBindings() resets it to 0, and hasPendingBindings() tests it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

public final class RelativeContainerContentBinding extends RelativeContainerBinding {

    /**
     * Maps two view ids to slots 1 and 2.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at 0, and the constructor does not call invalidateAll(), so hasPendingBindings() stays
     * false until invalidateAll() is called.
     */
    public long mDirtyFlags;

    static {
        final SparseIntArray viewIds = new SparseIntArray();

        viewIds.put(2131363059, 1);
        viewIds.put(2131362853, 2);
        sViewsWithIds = viewIds;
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
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public RelativeContainerContentBinding(Object binding, View root, RelativeLayout rootLayout) {
        super(binding, root, rootLayout);
    }
}

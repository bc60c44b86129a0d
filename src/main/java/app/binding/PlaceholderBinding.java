/*
 * Concrete binding over ViewOnlyBindingBase that writes no view values. Its constructor forwards
 * two views and the binding component, and its three overrides only set, clear or test one dirty
 * flag under this object's lock.
 */
package app.binding;

import android.view.View;

public final class PlaceholderBinding extends ViewOnlyBindingBase {

    /**
     * Starts at 0, so hasPendingBindings() is false until invalidateAll() runs. The constructor only
     * forwards its arguments.
     */
    public long mDirtyFlags;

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
        // Runs after the lock is released, so only the flag write is synchronized.
        requestRebind();
    }

    public PlaceholderBinding(View root, View root2, Object bindingComponent) {
        super(root, root2, bindingComponent);
    }
}

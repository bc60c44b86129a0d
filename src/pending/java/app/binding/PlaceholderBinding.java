package app.binding;

import android.view.View;

public final class PlaceholderBinding extends BillingClientFactory {

    /**
     * Starts at 0, so w() is false until x() runs. The constructor only forwards its arguments.
     */
    public long mDirtyFlags;

    @Override
    public final void t() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean w() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void x() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.A();
    }

    public PlaceholderBinding(View root, View root2, Object objectFromAppSessionId) {
        super(root, root2, objectFromAppSessionId);
    }
}

/*
 * Concrete text binding built from views passed directly and forwarded unchanged to
 * AbstractTextBinding; sViewsWithIds records slots 1 to 3 for three layout ids. One flag under the
 * instance lock tracks pending work: invalidateAll sets it to 1 and requests a rebind, and
 * executeBindings resets it to 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import norririx.vn.mobile.R;

public final class TextBinding extends AbstractTextBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Defaults to 0, so nothing is pending until invalidateAll first runs.
     */
    public long mDirtyFlags;
    static {
        sViewsWithIds.put(R.id.rootLayout, 1);
        sViewsWithIds.put(R.id.footer_text, 2);
        sViewsWithIds.put(R.id.summary_text, 3);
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
    /**
     * Argument order is title, subtitle, layout, footer, matching the base constructor by
     * position.
     */
    public TextBinding(Object bindingComponent, View rootView, TextView titleText, TextView subtitleText, RelativeLayout rootLayout, TextView footerText) {
        super(bindingComponent, rootView, titleText, subtitleText, rootLayout, footerText);
    }
}

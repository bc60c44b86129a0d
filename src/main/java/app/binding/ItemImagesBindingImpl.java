/*
 * Builds the image cell binding from four views supplied by the caller, with no slot lookup. The
 * id table still maps thumbnail, badge and imageIcon to slots 1 to 3. Binding work is only a dirty
 * flag: invalidateAll() sets it and requests a rebind, and executeBindings() clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import norririx.vn.mobile.R;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemImagesBindingImpl extends ItemImagesBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.thumbnail, 1);
        sViewsWithIds.put(R.id.badge, 2);
        sViewsWithIds.put(R.id.imageIcon, 3);
    }

    /**
     * Starts at 0, and this constructor never calls invalidateAll(), so hasPendingBindings() reports
     * false until invalidateAll() runs.
     */
    public long dirtyFlags;

    /**
     * Arguments go to the parent by position, so the icon/thumbnail/badge to
     * ivCheckbox/ivImage/ivPlay mapping holds here as well.
     */
    public ItemImagesBindingImpl(Object bindingComponent, View root, AppCompatImageView icon, AppCompatImageView thumbnail,
            AppCompatImageView badge, ConstraintLayout rootLayout) {
        super(bindingComponent, root, icon, thumbnail, badge, rootLayout);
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
        // requestRebind() runs after the lock is released.
        requestRebind();
    }
}

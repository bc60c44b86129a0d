/*
 * Builds the avatar binding from views supplied by the caller. The id table lists avatar and
 * avatarTitle at slots 1 and 2, but the constructor does no lookup with it. One long tracks
 * pending work: invalidateAll() sets it to 1 and requests a rebind, executeBindings() sets it back
 * to 0, and hasPendingBindings() reports whether it is nonzero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import norririx.vn.mobile.R;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemAvatarBindingImpl extends ItemAvatarBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.avatarTitle, 2);
    }

    /**
     * Stays 0 after construction, because this constructor does not call invalidateAll().
     */
    public long dirtyFlags;

    /**
     * The views pass straight through to the parent in the same order, avatar, layout and title,
     * so each field gets the argument of the same name.
     */
    public ItemAvatarBindingImpl(Object bindingComponent, View root, ShapeableImageView avatar, LinearLayout layout,
            TextView title) {
        super(bindingComponent, root, avatar, layout, title);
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
            // Only touched inside synchronized(this); requestRebind() runs after the lock is
            // released.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}

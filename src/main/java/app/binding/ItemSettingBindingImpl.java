/*
 * Builds a settings binding from views supplied by the caller. The id table lists four views at
 * slots 1 to 4, but this constructor performs no lookup with it. A single dirty flag tracks
 * pending work; invalidateAll() sets it and executeBindings() clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import norririx.vn.mobile.R;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

public final class ItemSettingBindingImpl extends ItemSettingBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.settingIcon, 1);
        sViewsWithIds.put(R.id.settingTitle, 2);
        sViewsWithIds.put(R.id.settingThumbnail, 3);
        sViewsWithIds.put(R.id.subtitle, 4);
    }

    /**
     * Left at 0: this constructor does not call invalidateAll(), so hasPendingBindings() stays false
     * until invalidateAll() runs.
     */
    public long dirtyFlags;

    /**
     * Arguments go to the parent by position, so icon lands in icArrow, title in icSubTitle,
     * thumbnail in icon and subtitle in title.
     */
    public ItemSettingBindingImpl(Object bindingComponent, View root, LinearLayout container, AppCompatImageView icon,
            TextView title, AppCompatImageView thumbnail, TextView subtitle) {
        super(bindingComponent, root, container, icon, title, thumbnail, subtitle);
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

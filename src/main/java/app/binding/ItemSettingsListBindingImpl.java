/*
 * Builds a settings list binding from eleven views supplied by the caller and hands them to the
 * parent unchanged, in the order given. The id table assigns ten ids to slots 1 to 10, but the
 * constructor performs no slot lookup. Pending work is one dirty flag read and written under the
 * object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import norririx.vn.mobile.R;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemSettingsListBindingImpl extends ItemSettingsListBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.flimmer, 1);
        sViewsWithIds.put(R.id.settings, 2);
        sViewsWithIds.put(R.id.code, 3);
        sViewsWithIds.put(R.id.forgotPassword, 4);
        sViewsWithIds.put(R.id.history, 5);
        sViewsWithIds.put(R.id.contact, 6);
        sViewsWithIds.put(R.id.check_role, 7);
        sViewsWithIds.put(R.id.settingsContent, 8);
        sViewsWithIds.put(R.id.note, 9);
        sViewsWithIds.put(R.id.title_setting, 10);
    }

    /**
     * Starts at 0, and the constructor does not call invalidateAll(), so hasPendingBindings() is false
     * until invalidateAll() runs.
     */
    public long dirtyFlags;

    public ItemSettingsListBindingImpl(Object bindingComponent, View root, LinearLayout flimmer, LinearLayout settings,
            LinearLayout code, FrameLayout forgotPassword, LinearLayout history, ImageView contact,
            ImageView checkRole, ImageView content, ImageView note, TextView titleSetting, TextView contentText) {
        // Arguments pass through in the same order, so how each one maps to a field depends only
        // on the parent's parameter order.
        super(bindingComponent, root, flimmer, settings, code, forgotPassword, history,
                contact, checkRole, content, note, titleSetting, contentText);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only the flag is reset, because no expressions exist to apply to the views.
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
            // After this, hasPendingBindings() returns true until the next executeBindings() sets
            // the flag back to 0.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}

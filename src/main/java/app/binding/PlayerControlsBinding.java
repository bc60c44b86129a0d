/*
 * A binding over HeaderBaseBinding that is built from views the caller already holds, not from a
 * root view. It uses the same id map and dirty-flag handling as HeaderCardBinding. dirtyFlags
 * starts at 0, so hasPendingBindings is false until invalidateAll sets it to 1 and requests a
 * rebind; executeBindings resets it to 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class PlayerControlsBinding extends HeaderBaseBinding {

    // View id -> index in the array of views mapped from the root
    public static final SparseIntArray idIndexMap = new SparseIntArray();
    static {
        // Same ids and indices as HeaderCardBinding's map; the constructor below does not read
        // this map.
        idIndexMap.put(2131362382, 1);
        idIndexMap.put(2131363054, 2);
        idIndexMap.put(2131363066, 3);
        idIndexMap.put(2131362374, 4);
    }
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0L);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    public PlayerControlsBinding(
        Object component, View root,
        AppCompatImageView leadingImage,
        AppCompatImageView trailingImage,
        ConstraintLayout rootLayout,
        TextView titleText,
        TextView subtitleText
    ) {
        // Forwards the arguments unchanged; no invalidateAll() call, so nothing is marked pending
        // at construction.
        super(component, root, leadingImage, trailingImage, rootLayout, titleText, subtitleText);
    }
}

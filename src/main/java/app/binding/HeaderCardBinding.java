/*
 * A card binding over CardBaseBinding that is built from views the caller already holds rather
 * than from a root view. Its dirtyFlags starts at 0, so hasPendingBindings returns false until
 * invalidateAll sets it to 1 and calls requestRebind. executeBindings only resets it to 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class HeaderCardBinding extends CardBaseBinding {

    // View id -> index in the array of views mapped from the root
    public static final SparseIntArray idIndexMap = new SparseIntArray();
    static {
        idIndexMap.put(2131362382, 1);
        idIndexMap.put(2131363054, 2);
        idIndexMap.put(2131363066, 3);
        idIndexMap.put(2131362374, 4);
    }
    /**
     * No initializer, so the field begins at 0 rather than -1 as in the bindings built from a
     * root.
     */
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

    public HeaderCardBinding(
        Object component, View root,
        AppCompatImageView leadingImage,
        AppCompatImageView trailingImage,
        ConstraintLayout rootLayout,
        TextView titleText,
        TextView subtitleText
    ) {
        // Only forwards the arguments; no invalidateAll() call, unlike the bindings that build from
        // a root view.
        super(component, root, leadingImage, trailingImage, rootLayout, titleText, subtitleText);
    }
}

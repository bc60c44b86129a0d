/*
 * Binds a row layout to LabelBinding. The constructor asks mapBindings for a four-slot view array
 * using idIndexMap and passes the TextView in slot 3 to the super constructor. It then clears the
 * container's tag, tags the root and calls invalidateAll, which requests a rebind. dirtyFlags
 * tracks pending work: it is -1 until construction finishes, 1 after invalidateAll, and 0 after
 * executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class AudioRowBinding extends LabelBinding {

    // View id -> index in the array of views mapped from the root
    public static final SparseIntArray idIndexMap = new SparseIntArray();
    static {
        // Slot 0 has no entry here; the constructor treats it as the LinearLayout container.
        idIndexMap.put(2131362373, 1);
        idIndexMap.put(2131363024, 2);
        idIndexMap.put(2131363028, 3);
    }
    public long dirtyFlags = -1L;

    public AudioRowBinding(View root) {
        this(root, mapBindings(root, 4, null, idIndexMap));
    }

    private AudioRowBinding(View root, Object[] views) {
        super(null, root, (TextView) views[3]);
        LinearLayout container = (LinearLayout) views[0];
        ImageView iconImage = (ImageView) views[1];
        TextView titleText = (TextView) views[2];
        ((LinearLayout) container).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Only clears the flag; no view is written.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (this.dirtyFlags != 0L);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0b1L;
        }
        requestRebind();
    }
}

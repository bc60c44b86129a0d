/*
 * Binds a photo card layout. mapBindings fills a six-slot array through idIndexMap, and the
 * constructor passes slot 5 as an AppCompatImageView to IconHolderBinding. It then clears the tag
 * of the container in slot 0, tags the root and calls invalidateAll. Slots 1 to 4 are only cast
 * into locals, so a view of another type at those ids fails here with a ClassCastException.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class PhotoCardBinding extends IconHolderBinding {

    // View id -> index in the array of views mapped from the root
    public static final SparseIntArray idIndexMap = new SparseIntArray();
    static {
        idIndexMap.put(2131362005, 1);
        idIndexMap.put(2131363077, 2);
        idIndexMap.put(2131362012, 3);
        idIndexMap.put(2131362307, 4);
        idIndexMap.put(2131362379, 5);
    }
    public long dirtyFlags = -1L;

    public PhotoCardBinding(View root) {
        // 6 is one more than the highest index in idIndexMap, which is 5, leaving slot 0 for the
        // container.
        this(root, mapBindings(root, 6, null, idIndexMap));
    }

    private PhotoCardBinding(View root, Object[] views) {
        super(null, root, (AppCompatImageView) views[5]);
        ConstraintLayout container = (ConstraintLayout) views[0];
        AppCompatImageView photoImage = (AppCompatImageView) views[3];
        AppCompatImageView headerTrailImage = (AppCompatImageView) views[4];
        AppCompatImageView iconImage = (AppCompatImageView) views[1];
        TextView subtitleText = (TextView) views[2];
        ((ConstraintLayout) container).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Clears all pending bits without writing any view.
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
            // Set under the instance lock; requestRebind() runs only after the lock is released.
            this.dirtyFlags = 0b1L;
        }
        requestRebind();
    }
}

/*
 * Binds a frame layout that holds an icon and an avatar image. A three-slot array from mapBindings
 * supplies the ImageView in slot 1 and the ShapeableImageView in slot 2 to IconBaseBinding, and
 * slot 0 becomes frameContainer. dirtyFlags starts at -1, executeBindings clears it to 0, and
 * hasPendingBindings reports whether it is nonzero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.material.imageview.ShapeableImageView;

public final class FrameBinding extends IconBaseBinding {

    // View id -> index in the array of views mapped from the root
    public static final SparseIntArray idIndexMap = new SparseIntArray();
    static {
        idIndexMap.put(2131362375, 1);
        idIndexMap.put(2131362393, 2);
    }
    public long dirtyFlags = -1L;
    /**
     * Unlike the other row bindings here, the outer container is kept as a public field rather
     * than a local.
     */
    public final FrameLayout frameContainer;

    public FrameBinding(View root) {
        this(root, mapBindings(root, 3, null, idIndexMap));
    }

    private FrameBinding(View root, Object[] views) {
        super(null, root, (ImageView) views[1], (ShapeableImageView) views[2]);
        frameContainer = (FrameLayout) views[0];
        ((FrameLayout) frameContainer).setTag(null);
        setRootTag(root);
        // Runs last; afterwards dirtyFlags is 1 and requestRebind() has been called.
        invalidateAll();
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

/*
 * Concrete binding for an icon-and-label layout. The public constructor maps four view slots from
 * root. The private one passes slot 2 as the image view and slot 1 as the label, clears the root's
 * tag, links the binding to root and marks it dirty. One dirty flag, locked on this, is set by
 * invalidateAll() and cleared by executeBindings(), which writes no views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public  final class IconLabelContentBinding extends IconLabelBinding {

    /**
     * Ids fill slots 1 to 3 of the 4-slot array; slot 0, the root ConstraintLayout, has no entry.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * The -1 is replaced with 1 by invalidateAll() before the constructor returns.
     */
    public long mDirtyFlags = -1L;

    static {
        final SparseIntArray viewIds = new SparseIntArray();
        viewIds.put(2131363032, 1);
        viewIds.put(2131362395, 2);
        viewIds.put(2131363064, 3);
        sViewsWithIds = viewIds;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public IconLabelContentBinding(@NonNull View root) {
        this(root, mapBindings(root, 4, null, sViewsWithIds));
    }

    private IconLabelContentBinding(View root, Object[] bindings) {
        super(null, root,
                (AppCompatImageView) bindings[2],
                (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}

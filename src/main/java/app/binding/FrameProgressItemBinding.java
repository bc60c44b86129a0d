/*
 * Binds a FrameLayout root that holds a ProgressBar, using a two-slot view map. Slot 0 is the
 * root, kept in the root field. Slot 1 is the ProgressBar, handed to ViewOnlyBindingBase as its
 * single view. The constructor clears the root's tag and ends with invalidateAll. The three flag
 * methods share this object's lock over mDirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public final class FrameProgressItemBinding extends ViewOnlyBindingBase {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final FrameLayout root;

    public FrameProgressItemBinding(View view) {
        this(view, mapBindings(view, 2, null, sViewsWithIds));
    }

    private FrameProgressItemBinding(View view, Object[] objArr) {
        // ViewOnlyBindingBase takes the component object as its last argument, so the null here is
        // that object, not a view.
        super(view, (ProgressBar) objArr[1], null);
        FrameLayout frameLayout = (FrameLayout) objArr[0];
        this.root = frameLayout;
        // The root's tag is cleared before setRootTag attaches this binding to the view passed in.
        frameLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    // View ids and their slots in the mapped views array
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362788, 1);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}

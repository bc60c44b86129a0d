/*
 * Builds a collection-screen binding from an inflated root view. The public constructor has
 * mapBindings fill a 4-slot array, using sViewsWithIds to place icon_view, toolbar_title and
 * collection_view at slots 1 to 3. The private constructor casts those slots into the base fields,
 * clears the tag of the LinearLayout in slot 0 and calls setRootTag. One flag, guarded by the
 * instance lock, then tracks pending bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import norririx.vn.mobile.R;
import norririx.vn.mobile.presenter.widget.collection.CollectionView;

public final class CollectionBinding extends AbstractCollectionBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, so pending work is reported even before the constructor's invalidateAll sets
     * it to 1.
     */
    public long mDirtyFlags = -1;
    static {
        sViewsWithIds.put(R.id.icon_view, 1);
        sViewsWithIds.put(R.id.toolbar_title, 2);
        sViewsWithIds.put(R.id.collection_view, 3);
    }
    public CollectionBinding(View rootView) {
        this(rootView, mapBindings(rootView, 4, null, sViewsWithIds));
    }
    private CollectionBinding(View rootView, Object[] viewArr) {
        super(null, rootView, (AppCompatImageView) viewArr[1], (CollectionView) viewArr[3], (TextView) viewArr[2]);
        ((LinearLayout) viewArr[0]).setTag(null);
        setRootTag(rootView);
        // Runs after super() and setRootTag(), so requestRebind() sees every field assigned.
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}

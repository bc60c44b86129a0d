/*
 * Binds a text row. A three-slot array from mapBindings gives the TextView in slot 2 to
 * ViewPairBindingBase, the LinearLayout in slot 0 has its tag cleared, and the ImageView in slot 1
 * is only cast. invalidateAll ends construction, moving dirtyFlags from -1 to 1 and requesting a
 * rebind; executeBindings later sets it to 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class TextRowBinding extends ViewPairBindingBase {

    // View id -> index in the array of views mapped from the root
    public static final SparseIntArray idIndexMap = new SparseIntArray();
    static {
        // Same two ids and indices as the first two entries of AudioRowBinding's map.
        idIndexMap.put(2131362373, 1);
        idIndexMap.put(2131363024, 2);
    }
    public long dirtyFlags = -1L;

    public TextRowBinding(View root) {
        this(root, mapBindings(root, 3, null, idIndexMap));
    }

    private TextRowBinding(View root, Object[] views) {
        super(null, root, (TextView) views[2]);
        LinearLayout container = (LinearLayout) views[0];
        ImageView iconImage = (ImageView) views[1];
        ((LinearLayout) container).setTag(null);
        setRootTag(root);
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

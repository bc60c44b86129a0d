/*
 * Concrete LabelValueBinding built from views the caller already holds. The constructor only
 * forwards them, so no tags are cleared and no rebind is requested at creation. Dirty tracking is
 * one long locked on this: invalidateAll() sets it to 1 and schedules a rebind, and
 * executeBindings() resets it without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public  final class LabelValueContentBinding extends LabelValueBinding {

    /**
     * Maps three view ids to slots 1 to 3; slot 0 has no id entry.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at 0, so hasPendingBindings() is false until invalidateAll() runs, and the constructor
     * does not call it.
     */
    public long mDirtyFlags;

    static {
        final SparseIntArray viewIds = new SparseIntArray();
        viewIds.put(2131363029, 1);
        viewIds.put(2131362008, 2);
        viewIds.put(2131362006, 3);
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public LabelValueContentBinding(Object binding, View root, TextView labelText, TextView valueText,
                                    RelativeLayout rootLayout) {
        super(binding, root, labelText, valueText, rootLayout);
    }
}

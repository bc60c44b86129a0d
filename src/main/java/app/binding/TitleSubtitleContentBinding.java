/*
 * Concrete TitleSubtitleBinding whose constructor only forwards the views it is given, so nothing
 * is mapped, no tags are cleared and no rebind is requested at creation. Its overrides share one
 * dirty flag under this object's lock: invalidateAll() sets it to 1 and schedules a rebind,
 * executeBindings() resets it, and hasPendingBindings() reports whether it is non-zero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public  final class TitleSubtitleContentBinding extends TitleSubtitleBinding {

    /**
     * Holds the same four ids, in the same slots 1 to 4, as IconHolderContentBinding's map.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at 0, so hasPendingBindings() is false until invalidateAll() runs, and this constructor
     * does not call invalidateAll().
     */
    public long mDirtyFlags;

    static {
        final SparseIntArray viewIds = new SparseIntArray();
        viewIds.put(2131363077, 1);
        viewIds.put(2131363029, 2);
        viewIds.put(2131362006, 3);
        viewIds.put(2131362010, 4);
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

    public TitleSubtitleContentBinding(Object binding, View root, TextView subtitleText, TextView titleText,
                                       RelativeLayout rootLayout) {
        super(binding, root, subtitleText, titleText, rootLayout);
    }
}

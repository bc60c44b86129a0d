/*
 * Binding for a simple text layout built on ViewPairBindingBase. The public constructor maps three
 * slots from root. The private one passes the TextViews in slots 1 and 2 to the base class and
 * keeps the FrameLayout from slot 0. It then clears that frame's tag, links the binding to root
 * and marks it dirty through one flag locked on this.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class SimpleTextBinding extends ViewPairBindingBase {

    /**
     * Ids fill slots 1 and 2 of the 3-slot array; slot 0 has no entry.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * The -1 lasts only until invalidateAll() sets it to 1 at the end of the constructor.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final FrameLayout mcontentSimpleText;

    static {
        final SparseIntArray viewIds = new SparseIntArray();
        viewIds.put(2131363039, 1);
        viewIds.put(2131363046, 2);
        sViewsWithIds = viewIds;
    }

    public SimpleTextBinding(@NonNull View root) {
        this(root, mapBindings(root, 3, null, sViewsWithIds));
    }

    private SimpleTextBinding(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[1], (TextView) bindings[2]);
        // Must be assigned before setTag runs on it, and as a final field it can only be set here.
        this.mcontentSimpleText = (FrameLayout) bindings[0];
        this.mcontentSimpleText.setTag(null);
        setRootTag(root);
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
            return this.mDirtyFlags != 0L;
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

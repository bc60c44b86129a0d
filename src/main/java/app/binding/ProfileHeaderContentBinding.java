/*
 * Concrete header binding. The public constructor maps nine view slots from root. The private one
 * casts them into the ProfileHeaderBinding fields, wraps slot 2 in a ContentBinding when it is
 * present, clears the tags on the frame and root, links the binding to root and marks it dirty.
 * One flag in mDirtyFlags, locked on this, tracks pending work, and executeBindings() clears it
 * without setting views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.content.ContentBinding;

public final class ProfileHeaderContentBinding extends ProfileHeaderBinding {

    /**
     * Ids fill slots 2 to 8. Slots 0 and 1, the root RelativeLayout and contentFrame, have no
     * entry here, and their tags are cleared in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * The -1 lasts only until the constructor's invalidateAll() sets it to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        final SparseIntArray viewIds = new SparseIntArray();
        viewIds.put(2131362885, 2);
        viewIds.put(2131362387, 3);
        viewIds.put(2131363094, 4);
        viewIds.put(2131362436, 5);
        viewIds.put(2131362808, 6);
        viewIds.put(2131362014, 7);
        viewIds.put(2131363068, 8);
        sViewsWithIds = viewIds;
    }

    public ProfileHeaderContentBinding(@NonNull View root) {
        this(root, mapBindings(root, 9, null, sViewsWithIds));
    }

    private ProfileHeaderContentBinding(View root, Object[] bindings) {
        // Slot 7 becomes titleText, slot 1 contentFrame, slot 8 firstLabel and slot 4 secondLabel;
        // an empty slot 2 gives a null actionView.
        super(null, root,
                (TextView) bindings[7],
                (FrameLayout) bindings[1],
                bindings[2] != null ? ContentBinding.bind((View) bindings[2]) : null,
                (TextView) bindings[8],
                (TextView) bindings[4]);
        this.contentFrame.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves hasPendingBindings() true until the first executeBindings().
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

/*
 * Concrete binding for the card-grid layout. The public constructor runs mapBindings over root to
 * collect 14 view slots. The private constructor casts those slots into the CardGridBinding fields
 * and binds the two content includes plus a nested include. It then clears the layout tags, links
 * the binding to root and marks it dirty. Dirty state is one long, read and written under this
 * object's monitor: invalidateAll() sets it and requests a rebind, and executeBindings() only
 * clears it without setting any view values.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.content.ContentBinding;
import included.IncludedLayoutBinding;

public final class CardGridContentBinding extends CardGridBinding {

    /**
     * Maps view ids to slots 5 to 13 of the 14-entry bindings array. Slots 0 to 4 have no entry
     * here; their tags are cleared in the private constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * The -1 lasts only until the constructor's invalidateAll() call sets the flag to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        final SparseIntArray viewIds = new SparseIntArray();
        viewIds.put(2131362887, 5);
        viewIds.put(2131362886, 6);
        viewIds.put(2131362386, 7);
        viewIds.put(2131363052, 8);
        viewIds.put(2131362242, 9);
        viewIds.put(2131362098, 10);
        viewIds.put(2131362973, 11);
        viewIds.put(2131363049, 12);
        viewIds.put(2131362016, 13);
        sViewsWithIds = viewIds;
    }

    public CardGridContentBinding(@NonNull View root) {
        this(root, mapBindings(root, 14, null, sViewsWithIds));
    }

    private CardGridContentBinding(View root, Object[] bindings) {
        // Slot 13 becomes btnNext; slots 1, 3 and 2 become flBanner, flNativeAdBottom and
        // flNativeAdTop. Slot 7 is iconView, slots 6 and 5 the first and second item views, slot
        // 12 tvNext and slot 8 actionText. An empty include slot yields a null ContentBinding
        // rather than a bind call on null.
        super(null, root,
                (AppCompatTextView) bindings[13],
                (FrameLayout) bindings[1],
                (FrameLayout) bindings[3],
                (FrameLayout) bindings[2],
                (AppCompatImageView) bindings[7],
                bindings[6] != null ? ContentBinding.bind((View) bindings[6]) : null,
                bindings[5] != null ? ContentBinding.bind((View) bindings[5]) : null,
                (TextView) bindings[12],
                (AppCompatTextView) bindings[8]);
        // Clears the tags on the three frames from slots 1 to 3 and on the root ConstraintLayout
        // from slot 0.
        this.flBanner.setTag(null);
        this.flNativeAdBottom.setTag(null);
        this.flNativeAdTop.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The included layout is bound, but its binding is not kept.
        if (bindings[4] != null) {
            IncludedLayoutBinding.bind((View) bindings[4]);
        }
        // Links this binding to root so it can be found again from the view.
        setRootTag(root);
        // Sets the dirty flag to 1 and asks for the first rebind, so hasPendingBindings() is true
        // right after construction.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Clears the dirty flag under the lock; no view properties are written here.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True from construction or any invalidateAll() call until the next executeBindings().
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        // The flag is written under the same lock that executeBindings() and hasPendingBindings()
        // use, while requestRebind() runs after the lock is released.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}

/*
 * Creates an ItemPlayerBinding from an inflated root. mapBindings fills nine slots; six become the
 * parent's fields, and the LottieAnimationView and titleVideo in slots 5 and 6 are only cast into
 * locals. The container and root ConstraintLayout tags are cleared, the root tag is stored, and
 * invalidateAll() marks the binding dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import norririx.vn.mobile.R;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.content.ContentBinding;

public final class ItemPlayerBindingImpl extends ItemPlayerBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.playerView, 5);
        sViewsWithIds.put(R.id.titleVideo, 6);
        sViewsWithIds.put(R.id.overlay, 7);
        sViewsWithIds.put(R.id.close, 8);
    }

    /**
     * Every bit is set here, but invalidateAll() at the end of the private constructor overwrites it
     * with 1.
     */
    public long dirtyFlags = -1L;

    public ItemPlayerBindingImpl(View root) {
        // 9 is the slot count, covering indexes 0 to 8. Slots 0 and 1 have no entry in the id
        // table.
        this(root, mapBindings(root, 9, null, sViewsWithIds));
    }

    private ItemPlayerBindingImpl(View root, Object[] bindings) {
        // Fields are taken by slot: title from slot 8 (R.id.close), subtitle from slot 7
        // (R.id.overlay), duration from slot 4 (R.id.title) and container from slot 1, which has
        // no id entry.
        super(null, root,
                (AppCompatImageView) bindings[3],
                (FrameLayout) bindings[1],
                bindings[2] != null ? ContentBinding.bind((View) bindings[2]) : null,
                (TextView) bindings[8],
                (TextView) bindings[7],
                (TextView) bindings[4]);

        LottieAnimationView playerView = (LottieAnimationView) bindings[5];
        TextView titleVideo = (TextView) bindings[6];

        this.container.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to apply, so clearing the flag is the whole rebind.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}

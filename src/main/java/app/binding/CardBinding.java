/*
 * Concrete card binding built from views handed straight to its constructor. It tracks pending
 * work with a single flag: invalidateAll sets it to 1 and requests a rebind, executeBindings
 * clears it to 0 without changing any view, and hasPendingBindings reports whether it is nonzero.
 * All three methods read or write the flag under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import norririx.vn.mobile.R;

import com.google.android.material.card.MaterialCardView;

public final class CardBinding extends AbstractCardBinding {
    /**
     * Maps each layout id to its slot index, 1 to 10; a second put with the same id would replace
     * the first slot.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Defaults to 0, so hasPendingBindings is false until invalidateAll first runs.
     */
    public long mDirtyFlags;
    static {
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.card_first, 2);
        sViewsWithIds.put(R.id.icon_first, 3);
        sViewsWithIds.put(R.id.badge_first, 4);
        sViewsWithIds.put(R.id.card_second, 5);
        sViewsWithIds.put(R.id.icon_second, 6);
        sViewsWithIds.put(R.id.badge_second, 7);
        sViewsWithIds.put(R.id.card_third, 8);
        sViewsWithIds.put(R.id.icon_third, 9);
        sViewsWithIds.put(R.id.badge_third, 10);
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
        // Called after the lock is released, so the flag already reads 1 when the rebind is
        // requested.
        requestRebind();
    }
    public CardBinding(Object bindingComponent, View rootView, MaterialCardView materialCardView, MaterialCardView materialCardView2, MaterialCardView materialCardView3, ImageView imageView, ImageView imageView2, ImageView imageView3, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, LinearLayout linearLayout, TextView textView) {
        super(bindingComponent, rootView, materialCardView, materialCardView2, materialCardView3, imageView, imageView2, imageView3, appCompatImageView, appCompatImageView2, appCompatImageView3, linearLayout, textView);
    }
}

/*
 * Concrete rating-row binding built from views passed directly to its constructor, which forwards
 * them unchanged to AbstractRatingBinding. sViewsWithIds records slots 1 to 8 for eight layout
 * ids. One flag under the instance lock tracks pending work: invalidateAll sets it to 1 and
 * requests a rebind, executeBindings sets it to 0 and changes no view, and hasPendingBindings
 * tests for nonzero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import norririx.vn.mobile.R;
import norririx.vn.mobile.presenter.widget.CustomRatingBar;

public final class RatingBinding extends AbstractRatingBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Defaults to 0, so nothing is pending until invalidateAll first runs.
     */
    public long mDirtyFlags;
    static {
        sViewsWithIds.put(R.id.layout_root, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.image_view, 3);
        sViewsWithIds.put(R.id.subtitle_text, 4);
        sViewsWithIds.put(R.id.rating_bar, 5);
        sViewsWithIds.put(R.id.frame_layout, 6);
        sViewsWithIds.put(R.id.count_text, 7);
        sViewsWithIds.put(R.id.action_text, 8);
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
        // Called after the lock is released, once the flag already reads 1.
        requestRebind();
    }
    public RatingBinding(Object bindingComponent, View rootView, ConstraintLayout constraintLayout, ImageView imageView, FrameLayout frameLayout, TextView titleText, CustomRatingBar ratingBar, TextView subtitleText, TextView countText) {
        super(bindingComponent, rootView, constraintLayout, imageView, frameLayout, titleText, ratingBar, subtitleText, countText);
    }
}

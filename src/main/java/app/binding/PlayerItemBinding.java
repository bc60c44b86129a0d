/*
 * Builds a player binding from an inflated root view. mapBindings fills 7 slots: slot 0 is the
 * FrameLayout kept here as rootLayout, and slots 1 to 6 come from sViewsWithIds. The private
 * constructor passes slots 1, 3 and 5 as ImageViews, then the PlayerView, SeekBar and time
 * TextView, to PlayerControlsBaseBinding. It then stores rootLayout, clears its tag and calls
 * setRootTag, and one dirty flag tracks pending bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

import norririx.vn.mobile.R;

public final class PlayerItemBinding extends PlayerControlsBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Nonzero from the start; the constructor's invalidateAll sets it to 1, and only
     * executeBindings clears it.
     */
    public long mDirtyFlags = -1;
    public final FrameLayout rootLayout;
    static {
        sViewsWithIds.put(R.id.controller, 1);
        sViewsWithIds.put(R.id.video_view, 2);
        sViewsWithIds.put(R.id.play_button, 3);
        sViewsWithIds.put(R.id.time_text, 4);
        sViewsWithIds.put(R.id.next_button, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
    }
    public PlayerItemBinding(View rootView) {
        this(rootView, mapBindings(rootView, 7, null, sViewsWithIds));
    }
    private PlayerItemBinding(View rootView, Object[] viewArr) {
        super(null, rootView, (ImageView) viewArr[1], (ImageView) viewArr[3], (ImageView) viewArr[5], (PlayerView) viewArr[2], (SeekBar) viewArr[6], (TextView) viewArr[4]);
        // Assigned only after super returns, because the field belongs to this class and not to
        // the base.
        rootLayout = (FrameLayout) viewArr[0];
        rootLayout.setTag(null);
        setRootTag(rootView);
        // Runs last, after every field is assigned, so requestRebind() sees a complete binding.
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        // All three methods lock on this, so the flag is read and written consistently across
        // threads.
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
        // Requested after the lock is released, once the flag already reads 1.
        requestRebind();
    }
}

/*
 * Binding for a card whose views are built before it is made. An image, a FrameLayout, a Lottie
 * animation view, a TextView and a GradientTextView go straight to MediaCardBindingBase. The
 * constructor neither maps a view tree nor requests a bind, so the dirty flag starts at 0 and only
 * invalidateAll sets it. executeBindings clears the flag without touching any view. All three flag
 * methods synchronize on this object.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import norririx.vn.mobile.presenter.widget.GradientTextView;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieCardBinding extends MediaCardBindingBase {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Defaults to 0, so hasPendingBindings stays false until invalidateAll runs.
     */
    public long mDirtyFlags;

    /**
     * Argument order is image, frame, animation, title text and gradient text, the same order the
     * base constructor expects.
     */
    public LottieCardBinding(Object obj, View view, AppCompatImageView appCompatImageView, FrameLayout frameLayout, LottieAnimationView lottieAnimationView, TextView textView, GradientTextView gradientTextView) {
        super(obj, view, appCompatImageView, frameLayout, lottieAnimationView, textView, gradientTextView);
    }

    // View ids and their slots in the mapped views array
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362007, 1);
        sViewsWithIds.put(2131362451, 2);
        sViewsWithIds.put(2131363070, 3);
        sViewsWithIds.put(2131363029, 4);
    }

    /**
     * With no bound variables, clearing the flag under the lock is the whole bind pass.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        // Any nonzero value makes hasPendingBindings true. requestRebind runs outside the lock.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}

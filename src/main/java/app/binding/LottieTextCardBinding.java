/*
 * Binding for a card whose five views are supplied by the caller and stored by
 * LottieTextCardBindingBase. No view map is built and no bind is requested at construction.
 * Instead, invalidateAll sets mDirtyFlags to 1 and asks for a rebind, and executeBindings sets it
 * back to 0. hasPendingBindings reads the flag, and all three methods lock on this object.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieTextCardBinding extends LottieTextCardBindingBase {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Defaults to 0, so no bindings are pending until invalidateAll runs.
     */
    public long mDirtyFlags;

    /**
     * Views go to the base as image, frame, animation, title text and subtitle text.
     */
    public LottieTextCardBinding(Object obj, View view, AppCompatImageView appCompatImageView, FrameLayout frameLayout, LottieAnimationView lottieAnimationView, TextView textView, TextView textView2) {
        super(obj, view, appCompatImageView, frameLayout, lottieAnimationView, textView, textView2);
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

    /**
     * Any nonzero value counts as pending, and the lock is released before requestRebind runs.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}

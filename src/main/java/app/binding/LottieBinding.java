/*
 * Builds a binding from an inflated root view. mapBindings fills 9 slots: slot 0 is a
 * LinearLayout, slot 1 the FrameLayout container, and slots 2 to 8 come from sViewsWithIds. The
 * private constructor casts the slots into the base fields and wraps layout_content in a
 * ContentBinding. It then clears the tags of the container and the LinearLayout, and calls
 * setRootTag and invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import norririx.vn.mobile.R;

import com.airbnb.lottie.LottieAnimationView;

import app.content.ContentBinding;

public final class LottieBinding extends AbstractLottieBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 is nonzero, so hasPendingBindings is true even before invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1;
    static {
        sViewsWithIds.put(R.id.layout_content, 2);
        sViewsWithIds.put(R.id.icon_view, 3);
        sViewsWithIds.put(R.id.action_icon, 4);
        sViewsWithIds.put(R.id.header_text, 5);
        sViewsWithIds.put(R.id.lottie_view, 6);
        sViewsWithIds.put(R.id.status_text, 7);
        sViewsWithIds.put(R.id.value_text, 8);
    }
    public LottieBinding(View rootView) {
        this(rootView, mapBindings(rootView, 9, null, sViewsWithIds));
    }
    private LottieBinding(View rootView, Object[] viewArr) {
        // Slots 3 and 4 become iconFirst and iconSecond, slot 7 the label and slot 8 the value
        // text; a null slot 2 leaves contentBinding null instead of calling ContentBinding.bind.
        super(null, rootView, (AppCompatImageView) viewArr[3], (AppCompatImageView) viewArr[4], (FrameLayout) viewArr[1],
                viewArr[2] != null ? ContentBinding.bind((View) viewArr[2]) : null, (TextView) viewArr[7], (TextView) viewArr[8]);
        LottieAnimationView lottieView = (LottieAnimationView) viewArr[6];
        TextView headerText = (TextView) viewArr[5];
        // container was just assigned by super from slot 1, so its tag can only be cleared after
        // super returns.
        this.container.setTag(null);
        ((LinearLayout) viewArr[0]).setTag(null);
        setRootTag(rootView);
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
        requestRebind();
    }
}

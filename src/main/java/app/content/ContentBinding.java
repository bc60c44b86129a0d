/*
 * Binds a layout whose root view is itself the shimmer, so rootView and shimmerContainerNative
 * always hold the same object.
 */
package app.content;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View binding of the included native-ad placeholder (layout shimmer_native_ad): its root is the
 * shimmer shown until an ad fills the frame next to it.
 */
public final class ContentBinding implements ViewBinding {
    private final ShimmerFrameLayout rootView;

    public final ShimmerFrameLayout shimmerContainerNative;

    private ContentBinding(ShimmerFrameLayout rootView, ShimmerFrameLayout shimmerContainerNative) {
        this.rootView = rootView;
        this.shimmerContainerNative = shimmerContainerNative;
    }

    @NonNull
    @Override
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    public static ContentBinding bind(View rootView) {
        // A null view fails fast. Callers that may hold no view check first, as
        // ItemCollectionBindingImpl.bindContent does.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException when the given view is not a ShimmerFrameLayout.
        ShimmerFrameLayout shimmer = (ShimmerFrameLayout) rootView;
        return new ContentBinding(shimmer, shimmer);
    }
}

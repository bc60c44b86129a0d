/*
 * Plain public fields, null until whoever binds the layout sets them.
 */
package animation;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;

/**
 * Views of the included native-ad layout (shimmer_native_ad) as NativeAdBinding finds them: the
 * shimmer root and the ad's texts, button and media.
 */
public final class NativeAdLayoutBinding {
    public ShimmerFrameLayout rootLayout;
    public ShimmerFrameLayout shimmerLayout;
    public TextView firstText;
    public TextView secondText;
    public TextView thirdText;
    public AppCompatButton actionButton;
    public MediaView mediaView;

    /**
     * Returns shimmerLayout, not rootLayout; both are shimmer layouts, and the two fields may hold
     * different views.
     */
    public ShimmerFrameLayout getShimmerContainerNative() {
        return shimmerLayout;
    }
}

/*
 * Binds a FrameLayout root whose slot 1 is a FrameLayout and whose slot 2 is an included native ad
 * layout. bindIncluded turns that included view into a NativeAdLayoutBinding by looking up its
 * child views. The frame and root tags are cleared, the binding is attached to the root, and
 * invalidateAll requests the first pass. The flag methods share this object's lock over
 * mDirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;

import animation.NativeAdLayoutBinding;
import norririx.vn.mobile.R;

public final class NativeAdBinding extends FrameProgressBindingBase {

    public static final SparseIntArray sViewsWithIds;
    public final FrameLayout root;
    /**
     * Starts at -1, so a pass is reported pending until invalidateAll sets the value to 1.
     */
    public long mDirtyFlags = -1L;

    public NativeAdBinding(View view) {
        // Three slots: the root, the FrameLayout, and the included view registered under slot 2
        // below.
        this(view, mapBindings(view, 3, null, sViewsWithIds));
    }

    private NativeAdBinding(View view, Object[] objArr) {
        // The included view is resolved before the superclass runs, because the base takes its
        // binding as a final field.
        super(null, view, (FrameLayout) objArr[1], bindIncluded(objArr[2]));
        // frame is the base field just set from slot 1.
        this.frame.setTag(null);
        FrameLayout frameLayout = (FrameLayout) objArr[0];
        this.root = frameLayout;
        frameLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    // View ids and their slots in the mapped views array
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362889, 2);
    }

    // Binds the included native ad layout; a missing required child view throws
    private static NativeAdLayoutBinding bindIncluded(Object obj) {
        // A null slot means the included view was not mapped, and the method then returns null
        // instead of throwing.
        if (obj != null) {
            View view = (View) obj;
            // id always holds the id of the lookup in progress, so a failing check leaves it on
            // the missing view. For example, if the AppCompatButton lookup returns null, id is
            // still 2131361882, and that resource name goes into the exception.
            int id = 2131361881;
            TextView firstText = view.findViewById(id);
            if (firstText != null) {
                id = 2131361882;
                AppCompatButton actionButton = view.findViewById(id);
                if (actionButton != null) {
                    id = 2131361887;
                    TextView secondText = view.findViewById(id);
                    if (secondText != null) {
                        id = 2131361888;
                        MediaView mediaView = view.findViewById(id);
                        if (mediaView != null) {
                            // The included root itself is cast, so it must be a ShimmerFrameLayout
                            // or a ClassCastException is thrown. It fills both rootLayout and
                            // shimmerLayout.
                            ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) view;
                            TextView thirdText = view.findViewById(R.id.tv_ad);
                            if (thirdText != null) {
                                NativeAdLayoutBinding binding = new NativeAdLayoutBinding();
                                binding.rootLayout = shimmerLayout;
                                binding.firstText = firstText;
                                binding.actionButton = actionButton;
                                binding.secondText = secondText;
                                binding.mediaView = mediaView;
                                binding.shimmerLayout = shimmerLayout;
                                binding.thirdText = thirdText;
                                return binding;
                            }
                            // Reached only when the final TextView is missing; id is set so that
                            // the message below names this resource.
                            id = 2131363089;
                        }
                    }
                }
            }
            // Each null check falls through to here with id set, and the resource name is put into
            // the NullPointerException message.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return null;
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

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}

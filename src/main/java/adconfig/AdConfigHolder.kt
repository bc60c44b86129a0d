/*
 * show only forwards to the static applyFallback, so instance callers and static callers get the
 * same hiding of the shimmer and container.
 */
package adconfig

import android.view.View
import android.widget.FrameLayout
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * How a native-ad placeholder looks when it shows no ad: the shimmer stops and hides, and the
 * container hides (or keeps its space when asked). Its presence on AppOpenManager also turns on
 * the pause between an interstitial and a resume ad.
 */
class AdConfigHolder {
    fun show(keepSpace: Boolean, shimmer: ShimmerFrameLayout, container: FrameLayout) =
        applyFallback(keepSpace, shimmer, container)

    companion object {
        @JvmStatic
        fun applyFallback(keepSpace: Boolean, shimmer: ShimmerFrameLayout, container: FrameLayout) {
            shimmer.stopShimmer()
            shimmer.visibility = View.GONE
            // keepSpace true gives INVISIBLE, which keeps the container's layout space. false
            // gives GONE, which collapses it.
            container.visibility = if (keepSpace) View.INVISIBLE else View.GONE
        }
    }
}

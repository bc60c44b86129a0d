/*
 * Only the media view is asked to lay out again, so a native ad view without one makes this a
 * no-op.
 */
package animation

import app.ads.AdsManager
import com.google.android.gms.ads.nativead.NativeAdView

/** Lays out a native ad's media view again once the ad is in place, so the media takes its final size. */
class RefreshRunnable(kind: Int, private val manager: AdsManager, private val view: NativeAdView) : Runnable {
    override fun run() {
        view.mediaView?.requestLayout()
    }
}

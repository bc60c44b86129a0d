/*
 * Maps the kind to the scan destination to pop and the loading destination to open.
 */
package callbacks

import app.scanning.ScanningBaseFragment
import norririx.vn.mobile.R

/**
 * After the scan screen's interstitial: opens the folder scan of the screen's type (15 other files,
 * 16 photos, 17 videos), dropping the scan screen, so Back there returns home.
 */
class AdCallback(private val fragment: ScanningBaseFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Only 15 and 17 match explicitly; 16 and any other kind take the photo pair.
        val (from, to) = when (kind) {
            15 -> R.id.scanningFileOtherFragment to R.id.loadingScanFileOtherFragment
            17 -> R.id.scanningVideoFragment to R.id.loadingScanVideoFragment
            else -> R.id.scanningImageFragment to R.id.loadingScanPhotoFragment
        }
        // Inclusive true pops the scan screen itself, not just the screens above it.
        fragment.createFlowInFlowOut(to) { setPopUpTo(from, true) }
    }
}

package app.scanning

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import norririx.vn.mobile.presenter.scanning.ScanningVideoFragment

class VideoLifecycleCollector(
    private val fragment: ScanningVideoFragment
) {
    suspend fun collect() {
        // Runs the flow collection while the view lifecycle is at least STARTED
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Built inside the block, so each run of the block uses a new collector.
            VideoFlowCollector(fragment).collect()
        }
    }
}

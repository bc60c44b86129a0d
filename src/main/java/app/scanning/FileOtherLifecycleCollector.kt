package app.scanning

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import norririx.vn.mobile.presenter.scanning.ScanningFileOtherFragment

class FileOtherLifecycleCollector(
    private val fragment: ScanningFileOtherFragment
) {
    suspend fun collect() {
        // Runs the flow collection while the view lifecycle is at least STARTED
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Built inside the block, so each run of the block uses a new collector.
            FileOtherFlowCollector(fragment).collect()
        }
    }
}

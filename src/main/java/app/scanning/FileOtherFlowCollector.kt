package app.scanning

import kotlinx.coroutines.flow.collectLatest
import norririx.vn.mobile.presenter.scanning.ScanningFileOtherFragment

/**
 * Keeps the fragment; its view model is read at each collect.
 */
class FileOtherFlowCollector(
    private val fragment: ScanningFileOtherFragment
) {
    suspend fun collect() {
        // Feeds the view model's file flow to the collect block
        fragment.viewModel.stateCountFlowFileOther.collectLatest(ScanCollectBlock(fragment))
    }
}

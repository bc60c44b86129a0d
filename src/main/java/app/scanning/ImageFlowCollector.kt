package app.scanning

import kotlinx.coroutines.flow.collectLatest
import norririx.vn.mobile.presenter.scanning.ScanningImageFragment

/**
 * Keeps the fragment; its view model is read at each collect.
 */
class ImageFlowCollector(
    private val fragment: ScanningImageFragment
) {
    suspend fun collect() {
        // Feeds the view model's image flow to the collect block
        fragment.viewModel.stateCountFlowImage.collectLatest(ScanCollectBlock(fragment))
    }
}

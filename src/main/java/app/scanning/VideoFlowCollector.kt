package app.scanning

import kotlinx.coroutines.flow.collectLatest
import norririx.vn.mobile.presenter.scanning.ScanningVideoFragment

/**
 * Keeps the fragment; its view model is read at each collect.
 */
class VideoFlowCollector(
    private val fragment: ScanningVideoFragment
) {
    suspend fun collect() {
        // Feeds the view model's video flow to the collect block
        fragment.viewModel.stateCountFlowVideo.collectLatest(ScanCollectBlock(fragment))
    }
}

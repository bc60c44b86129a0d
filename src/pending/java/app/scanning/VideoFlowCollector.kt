package app.scanning

import norririx.vn.mobile.presenter.scanning.ScanningVideoFragment

/**
 * Keeps the fragment; its view model is read at each collect.
 */
class VideoFlowCollector(
    private val fragment: ScanningVideoFragment
) {
    suspend fun collect() {
        // Feeds the view model's video flow to the collect block
        com.facebook.appevents.g_2.k(fragment.viewModel.videoFlow, VideoCollectBlock(fragment, null))
    }
}

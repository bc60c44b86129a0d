package app.scanning

import norririx.vn.mobile.presenter.scanning.ScanningImageFragment

/**
 * Keeps the fragment; its view model is read at each collect.
 */
class ImageFlowCollector(
    private val fragment: ScanningImageFragment
) {
    suspend fun collect() {
        // Feeds the view model's image flow to the collect block
        com.facebook.appevents.g_2.k(fragment.viewModel.imageFlow, ImageCollectBlock(fragment, null))
    }
}

package app.scanning

import norririx.vn.mobile.presenter.scanning.ScanningFileOtherFragment

/**
 * Keeps the fragment; its view model is read at each collect.
 */
class FileOtherFlowCollector(
    private val fragment: ScanningFileOtherFragment
) {
    suspend fun collect() {
        // Feeds the view model's file flow to the collect block
        com.facebook.appevents.g_2.k(fragment.viewModel.fileOtherFlow, FileOtherCollectBlock(fragment, null))
    }
}

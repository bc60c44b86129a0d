/*
 * Any step other than 2 acts as Back. The folder screen follows viewModel.scanType: video and
 * other-file scans get their own lists, and any other value opens the image folders.
 */
package app.scanfile

import norririx.vn.mobile.R

/**
 * What the scan-complete screen does after its interstitial: step 2 (the title) opens the folder
 * list of the scan's type; steps 0 (Back) and 1 (the icon) go back home.
 */
class ScanCompleteNavigation(private val fragment: ScanFileCompleteFragment, private val step: Int) : () -> Unit {
    override fun invoke() {
        if (step != 2) return fragment.handleBackNavigation()
        fragment.navigateTo(
            when (fragment.viewModel.scanType) {
                "scan_video" -> R.id.folderFileVideoFragment
                "scan_file_other" -> R.id.folderFileFileOtherFragment
                else -> R.id.folderFileImageFragment
            }
        )
    }
}

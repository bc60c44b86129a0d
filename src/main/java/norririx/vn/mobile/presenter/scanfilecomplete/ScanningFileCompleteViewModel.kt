/*
 * Gives the scan-complete screens their scanned items, scan type and found count, all read once at
 * construction.
 */
package norririx.vn.mobile.presenter.scanfilecomplete

import androidx.lifecycle.SavedStateHandle
import norririx.vn.mobile.base.BaseViewModel

class ScanningFileCompleteViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {
    val recoveredItems = scannedItems
    /**
     * A missing "scan_type" argument counts as a photo scan; an unknown string makes foundCount 0.
     */
    val scanType: String = savedStateHandle.get<String>("scan_type") ?: "scan_photo"

    // Number of items found for the current scan type
    val foundCount: Int = when (scanType) {
        "scan_photo" -> imageCount
        "scan_video" -> videoCount
        "scan_file_other" -> fileOtherCount
        else -> 0
    }
}

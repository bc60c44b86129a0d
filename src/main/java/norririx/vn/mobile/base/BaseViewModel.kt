/*
 * The companion fields are process-wide statics, so every view model and screen reads the same
 * scan results until they are reassigned; @JvmStatic lets Java call them as static members.
 */
package norririx.vn.mobile.base

import androidx.lifecycle.ViewModel
import media.model.FolderInfo
import media.model.MediaFileInfo
import norririx.vn.mobile.R
import util.ViewUtils

/** The base of the app's view models; its companion holds what the scan, folder and file-grid screens share. */
open class BaseViewModel : ViewModel() {
    /**
     * DEFAULT_FILTERS is rebuilt on every read from scannedFolders, so it follows the latest
     * folders. For example, folder A (count 4, files a1, a2) and folder B (count null, files b1,
     * b2, b3) give "All folders" with count 4, because a null count adds 0. Its previews are a1,
     * a2 and b1, it takes A's type, and A and B follow it. No folders gives an empty list.
     */
    companion object {
        /** The folders the last scan found. */
        @JvmStatic
        var scannedFolders: List<FolderInfo> = emptyList()

        /** The files picked in the file grid. */
        @JvmStatic
        val selectedFiles: MutableList<MediaFileInfo> = mutableListOf()

        // What the last scan found, for the scan-complete, folder and file-grid screens.
        /** Every file the last folder scan found. */
        @JvmStatic
        var scannedItems: List<MediaFileInfo> = emptyList()

        /** The photo, video and other-file counts of the last scan. */
        @JvmStatic
        var imageCount = 0

        @JvmStatic
        var videoCount = 0

        @JvmStatic
        var fileOtherCount = 0

        /** The folder list's entries: "All folders" (every file found) first, then each folder found. */
        @JvmStatic
        val DEFAULT_FILTERS: List<FolderInfo>
            get() = if (scannedFolders.isEmpty()) emptyList() else listOf(
                FolderInfo(
                    ViewUtils.getString(R.string.all_folders),
                    scannedFolders.sumOf { it.countFile ?: 0 },
                    scannedFolders.flatMap { it.fileList.orEmpty() }.take(3),
                    scannedFolders.first().type,
                )
            ) + scannedFolders
        /**
         * The running count of other files the home screen's scan found (FileCountCollector),
         * shown in the capacity screen's third row.
         */
        @JvmStatic
        var homeFileOtherCount: Int = 0
    }
}

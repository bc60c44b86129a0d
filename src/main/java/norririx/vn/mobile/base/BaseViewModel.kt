package norririx.vn.mobile.base

import androidx.lifecycle.ViewModel
import media.model.FolderInfo
import media.model.MediaFileInfo

/** The base of the app's view models; its companion holds what the scan, folder and file-grid screens share. */
open class BaseViewModel : ViewModel() {
    companion object {
        /** The folders the last scan found. */
        @JvmStatic
        var selectedFile: List<FolderInfo> = emptyList()

        /** The files picked in the file grid. */
        @JvmStatic
        val selectedFiles: MutableList<MediaFileInfo> = mutableListOf()

        // mainscr: the running count of other files the home screen's scan found (FileCountCollector),
        // shown in the capacity screen's third row.
        @JvmStatic
        var MAXFILES: Int = 0
    }
}

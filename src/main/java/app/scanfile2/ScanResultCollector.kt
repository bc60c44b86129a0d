package app.scanfile2

import android.content.Context
import android.util.Log
import norririx.vn.mobile.presenter.loadingscanfile.LoadingScanFileViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.Duration
import media.model.FolderInfo
import media.model.MediaFileInfo
import media.model.ScanState
import java.io.File

/**
 * A class that collects scan results and updates the UI.
 * This class adds each file to the list, groups the files by folder
 * and sends the folders and progress to the view model.
 */

class ScanResultCollector(
    val viewModel: LoadingScanFileViewModel,
    val folders: MutableMap<String, FolderInfo>,
    val lastScanTime: kotlin.jvm.internal.Ref.LongRef,
    val interval: Duration,
    val context: Context
) :
    FlowCollector<Pair<MediaFileInfo?, Pair<Long, Long>?>> {

    override suspend fun emit(value: Pair<MediaFileInfo?, Pair<Long, Long>?>) {
        val (file, loading) = value

        //Saving file
        Log.d("TAG", "scanMedia: ${viewModel.scannedFiles.size} $loading $file")
        // Null and empty files are neither stored nor counted, but still reach the progress update
        // below.
        if (file != null && file.isEmpty.not()) {
            viewModel.scannedFiles.add(file)
            val folderPath: String? = file.path?.let {
                File(it).parent
            }

            // A null path or a path without a parent groups the file under "Unknown".
            val folderName: String = (folderPath ?: "Unknown").substringAfterLast('/')

            val info =
                folders.getOrPut(folderName) {
                    FolderInfo(
                        folderName = folderName,
                        countFile = 0,
                        fileList = emptyList(),
                        type = file.mediaDataType
                    )
                }
            // A null count is treated as 0, so the first file of a folder gives 1.
            val totalFile = (info.countFile ?: 0) + 1
            // Keep at most the first files of a folder as preview
            val previewList = if ((info.fileList?.size ?: 0) >= 3) info.fileList ?: emptyList()
            else listOf(
                file.path?.let { listOf(it) } ?: emptyList(),
                info.fileList ?: emptyList()
            ).flatten()
            // The entry is replaced, not mutated; the folder keeps its first non-null type.
            folders[folderName] = FolderInfo(
                folderName = info.folderName,
                countFile = totalFile,
                fileList = previewList,
                type = info.type ?: file.mediaDataType
            )
        }
        val currentTime = System.currentTimeMillis()
        // Throttle progress updates; the end marker (null file) always updates
        if (!((currentTime - lastScanTime.element) < interval.inWholeMilliseconds && file != null)) {
            viewModel.updateScanState(
                folder = folders,
                progress = value.second,
                context = context,
                state = ScanState.SCANNING
            )
            // The clock resets only when an update is sent, so skipped updates do not move the
            // window forward.
            lastScanTime.element = currentTime
        }

        // DONE is sent only for a non-null empty file; a null file stops here after its progress
        // update.
        if (file == null || file.isEmpty.not())
            return

        viewModel.updateScanState(
            folder = folders,
            progress = value.second,
            context = context,
            state = ScanState.DONE
        )
    }
}

package norririx.vn.mobile.presenter.loadingscanfile

import android.content.Context
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import norririx.vn.mobile.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.media.scan.MediaScanner
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext
import media.model.MediaFileInfo
import media.model.FolderInfo
import media.model.ScanState
import result.ResultHolder
import result.ResultStatus

@HiltViewModel
class LoadingScanFileViewModel @Inject constructor(
    val imageDataSource: MediaScanner,
    val fileOtherDataSource: MediaScanner,
    val videoDataSource: MediaScanner,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    private val mutableScanState = MutableStateFlow<ResultHolder>(ResultHolder())
    val scanState: StateFlow<ResultHolder> = mutableScanState.asStateFlow()

    val folders= arrayListOf<FolderInfo>()

    /** Set when this view model's scan has started, so a recreated screen does not start another. */
    var scanStarted = false

    suspend fun runScan(dataSource: MediaScanner, countFlow: Flow<Int>, context: Context) {
        val throttle = 100.milliseconds
        var lastUpdateTime = 0L
        // A LinkedHashMap keeps folders in the order their first file arrived.
        val filesByFolder = LinkedHashMap<String, ArrayList<MediaFileInfo>>()
        var last: Pair<MediaFileInfo, Int>? = null
        scanStarted = true
        // A new scan drops the last one's result
        scannedFolders = emptyList()
        scannedItems = emptyList()
        val files = dataSource.mediaFlow().flowOn(Dispatchers.IO).buffer(Channel.UNLIMITED)
        // Pairs each file with the latest count. Nothing is emitted until both flows have produced
        // a value.
        files.map { file -> Pair(file, countFlow.first()) }
            .buffer(Channel.UNLIMITED)
            .flowOn(Dispatchers.Default)
            .onStart { folders.clear() }
            .onCompletion { Log.d(javaClass.simpleName, "scan completed: ${folders.size}") }
            .collect { pair ->
                val file = pair.first
                // The end marker is no file; the last pair is kept for the final rebuild below
                if (file.isEmpty) return@collect
                last = pair
                filesByFolder.getOrPut(file.folderName) { ArrayList() }.add(file)
                // Rebuild the folder list at most once per throttle interval
                val now = System.currentTimeMillis()
                // lastUpdateTime starts at 0, so the first file always triggers a rebuild. With
                // files arriving every 30 ms (at 0, 30, 60, 90 and 120), rebuilds happen at 0 and
                // 120.
                if (now - lastUpdateTime >= throttle.inWholeMilliseconds) {
                    lastUpdateTime = now
                    collectFolders(filesByFolder, pair, context, file)
                }
            }
        // The last files may arrive inside the throttle window, so the list is rebuilt once more at the end
        last?.let { collectFolders(filesByFolder, it, context, it.first) }
    }
    /**
     * Builds the Folders objects off the main thread, then swaps them in on Main, where the
     * adapter reads them.
     */
    private suspend fun collectFolders(filesByFolder: Map<String, ArrayList<MediaFileInfo>>, fileAndCount: Pair<MediaFileInfo, Int>, context: Context, file: MediaFileInfo) {
        val list = withContext(Dispatchers.Default) {
            filesByFolder.map { (folderName, files) -> FolderInfo(folderName, files.size, files.take(3).mapNotNull { it.path }, files.first().mediaDataType) }
        }

        withContext(Dispatchers.Main) {
            folders.clear()
            folders.addAll(list)
            // The result is kept for the scan-complete, folder and file-grid screens
            scannedFolders = list
            scannedItems = filesByFolder.values.flatten()
            // The state is set after the list is replaced, so collectors that read folders see the
            // new contents.
            mutableScanState.value = ResultHolder(fileAndCount.second, ResultStatus.LOADING)
        }
    }

    // What app.scanfile2.ScanResultCollector hands over; nothing starts it, as runScan groups the scan
    val scannedFiles = arrayListOf<MediaFileInfo>()

    fun updateScanState(folder: Map<String, FolderInfo>, progress: Pair<Long, Long>?, context: Context, state: ScanState) {
        folders.clear()
        folders.addAll(folder.values)
        mutableScanState.value = ResultHolder(progress?.first?.toInt(), if (state == ScanState.DONE) ResultStatus.SUCCESS else ResultStatus.LOADING)
    }

}

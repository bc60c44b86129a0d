package norririx.vn.mobile.presenter.loadingscanfile

import android.content.Context
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import norririx.vn.mobile.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import datasource.FileOtherDataSource
import datasource.ImageDataSource
import datasource.MediaDataSource
import datasource.VideoDataSource
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext
import model.MediaModel
import statecontent.StateContent
import uistate.DefaultScanState
import media.model.ScanState

@HiltViewModel
class LoadingScanFileViewModel @Inject constructor(
    imageDataSource: ImageDataSource,
    fileOtherDataSource: FileOtherDataSource,
    videoDataSource: VideoDataSource,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {
    val imageDataSource: MediaDataSource = imageDataSource
    val fileOtherDataSource: MediaDataSource = fileOtherDataSource
    val videoDataSource: MediaDataSource = videoDataSource

    private val mutableScanState = MutableStateFlow<ScanState>(DefaultScanState().apply { content = StateContent(26) })
    val scanState: StateFlow<ScanState> = mutableScanState.asStateFlow()

    val folders= arrayListOf<Folders>()

    suspend fun runScan(dataSource: MediaDataSource, countFlow: Flow<Int>, context: Context) {
        val throttle = 100.milliseconds
        var lastUpdateTime = 0L
        // A LinkedHashMap keeps folders in the order their first file arrived.
        val filesByFolder = LinkedHashMap<String, ArrayList<MediaModel>>()
        val files = dataSource.getFiles().flowOn(Dispatchers.IO).buffer(Channel.UNLIMITED)
        // Pairs each file with the latest count. Nothing is emitted until both flows have produced
        // a value.
        combine(files, countFlow) { file, count -> Pair(file, count) }
            .buffer(Channel.UNLIMITED)
            .flowOn(Dispatchers.Default)
            .onStart { folders.clear() }
            .onCompletion { Log.d(javaClass.simpleName, "scan completed: ${folders.size}") }
            .collect { pair ->
                val file = pair.first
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
    }
    /**
     * Builds the Folders objects off the main thread, then swaps them in on Main, where the
     * adapter reads them.
     */
    private suspend fun collectFolders(filesByFolder: Map<String, ArrayList<MediaModel>>, fileAndCount: Pair<MediaModel, Int>, context: Context, file: MediaModel) {
        val list = withContext(Dispatchers.Default) {
            filesByFolder.map { (folderName, files) -> Folders(context, folderName, files) }
        }

        withContext(Dispatchers.Main) {
            folders.clear()
            folders.addAll(list)
            // The state is set after the list is replaced, so collectors that read folders see the
            // new contents.
            mutableScanState.value = DefaultScanState().apply { content = StateContent(fileAndCount.second) }
        }
    }

}

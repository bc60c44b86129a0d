package norririx.vn.mobile.presenter.previewfile

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.media.scan.MediaScanner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import media.model.FileData
import media.model.MediaFileInfo
import media.model.PreviewUiState
import app.preview.PreviewInfoLoader
import app.preview.PreviewRefreshDelay
import result.ResultHolder
import app.recovery.RecoveredMediaLoader
import app.recovery.RecordMediaParams
import util.ViewUtils

class PreviewFileViewModel constructor(
    savedStateHandle: SavedStateHandle,
    private val recordMediaUseCase: RecoveredMediaLoader,
    val dataSource: MediaScanner
) : ViewModel() {

    /**
     * A StateFlow needs an initial value. Both flows start from a ResultHolder with the same
     * status, INITIAL.
     */
    val delayedFlag = MutableStateFlow<ResultHolder>(ResultHolder())
    val recordState = delayedFlag.asStateFlow()

    val previewInfo = MutableStateFlow<ResultHolder>(ResultHolder())
    val imageState = previewInfo.asStateFlow()

    /**
     * These values are read once at construction. A missing key yields null rather than throwing.
     */
    val recoveredFile: FileData? = savedStateHandle["PREVIEW_ITEM"]
    val localFile: MediaFileInfo? = savedStateHandle["IMAGE_KEY"]
    var selectedState: PreviewUiState? = null
    val position: Int? = savedStateHandle["INDEX_ITEM"]

    init {
        // Loading starts in init, so it runs once per view model and not on every view recreation.
        // It is cancelled when viewModelScope is cleared.
        viewModelScope.launch { PreviewInfoLoader(this@PreviewFileViewModel).load() }
    }

    /**
     * Recovers (copies) the files with the recovery use case: recordState turns LOADING, then holds
     * the use case's Boolean 3 s after it arrives (PreviewRefreshDelay), or ERROR if it throws.
     */
    fun processFiles(files: List<MediaFileInfo>) {
        viewModelScope.launch {
            recordMediaUseCase.execute(RecordMediaParams(files))
                .onStart { ViewUtils.setLoading(delayedFlag) }
                .map { it as Boolean }
                .catch { ViewUtils.setError(delayedFlag, it) }
                .collect(PreviewRefreshDelay(this@PreviewFileViewModel))
        }
    }
}

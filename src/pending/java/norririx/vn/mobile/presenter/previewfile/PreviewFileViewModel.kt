package norririx.vn.mobile.presenter.previewfile

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import callbacks.StateCallback
import data.MediaDataSource
import app.media.scan.MediaScanner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import media.model.FileData
import media.model.MediaFileInfo
import media.model.PreviewUiState
import app.preview.PreviewInfoLoader
import state.ResultHolder
import state.UiState
import app.recovery.RecoveredMediaLoader

class PreviewFileViewModel constructor(
    savedStateHandle: SavedStateHandle,
    private val recordMediaUseCase: RecoveredMediaLoader,
    dataSource: MediaScanner
) : ViewModel() {
    private val dataSource: MediaDataSource = dataSource

    /**
     * A StateFlow needs an initial value. Both flows start from a ResultHolder with the same
     * callback.
     */
    private val _recordState = MutableStateFlow<UiState>(ResultHolder().apply { callback = StateCallback(26) })
    val recordState = _recordState.asStateFlow()

    private val _imageState = MutableStateFlow<UiState>(ResultHolder().apply { callback = StateCallback(26) })
    val imageState = _imageState.asStateFlow()

    /**
     * These values are read once at construction. A missing key yields null rather than throwing.
     */
    val previewItem: FileData? = savedStateHandle["PREVIEW_ITEM"]
    val imageKey: MediaFileInfo? = savedStateHandle["IMAGE_KEY"]
    var selectedState: PreviewUiState? = null
    val indexItem: Int? = savedStateHandle["INDEX_ITEM"]

    init {
        // Loading starts in init, so it runs once per view model and not on every view recreation.
        // It is cancelled when viewModelScope is cleared.
        viewModelScope.launch(block = PreviewInfoLoader(this, null))
    }
}

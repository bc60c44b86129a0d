package norririx.vn.mobile.presenter.folderfile

import androidx.lifecycle.SavedStateHandle
import norririx.vn.mobile.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import handlers.StateHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import state.BaseState
import state.FolderFileState
import javax.inject.Inject

@HiltViewModel
class FolderFileViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Starts with a FolderFileState whose handler is built with code 26; fileRepository exposes it
     * read-only.
     */
    val repository: MutableStateFlow<BaseState> = MutableStateFlow(
        FolderFileState().apply {
            this.handler = StateHandler(26)
        }
    )
    val fileRepository: StateFlow<BaseState> = repository.asStateFlow()
    val filterList = BaseViewModel.DEFAULT_FILTERS
    /**
     * Uses "scan_photo" when no "scan_type" argument was saved.
     */
    val scanType: String = savedStateHandle.get<String>("scan_type") ?: "scan_photo"
}

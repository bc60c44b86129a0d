/*
 * Holds a folder screen's state: a mutable flow seeded with BaseViewModel.DEFAULT_FILTERS marked
 * SUCCESS, a read-only view of that flow, the same filter list, and a scan type read once from the
 * saved state.
 */
package norririx.vn.mobile.presenter.folderfile

import androidx.lifecycle.SavedStateHandle
import norririx.vn.mobile.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import result.ResultHolder
import result.ResultStatus
import javax.inject.Inject

@HiltViewModel
class FolderFileViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Starts with the folder entries (BaseViewModel.DEFAULT_FILTERS); fileRepository exposes them
     * read-only.
     */
    val repository: MutableStateFlow<ResultHolder> = MutableStateFlow(
        ResultHolder(BaseViewModel.DEFAULT_FILTERS, ResultStatus.SUCCESS)
    )
    val fileRepository: StateFlow<ResultHolder> = repository.asStateFlow()
    val filterList = BaseViewModel.DEFAULT_FILTERS
    /**
     * Falls back to "scan_photo" when the saved state holds no "scan_type" string.
     */
    val scanType: String = savedStateHandle.get<String>("scan_type") ?: "scan_photo"
}

package norririx.vn.mobile.presenter.listmedia

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import norririx.vn.mobile.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.listmedia.ListMediaAdapter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import media.model.DayRange
import media.model.MediaFileInfo
import media.model.SortOrder
import app.recovery.RecoveredMediaLoader
import result.ResultHolder
import result.ResultStatus
import javax.inject.Inject

@HiltViewModel
class ListMediaViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val recordMediaUseCase: RecoveredMediaLoader,
    private val setDataReverseUseCase: ListMediaAdapter
) : BaseViewModel() {

    /**
     * itemsState is public so the fragment can replace the list after a deletion. itemsFlow is the
     * read-only view that the adapter is fed from.
     */
    val itemsState = MutableStateFlow<ResultHolder>(ResultHolder())
    val itemsFlow: StateFlow<ResultHolder> = itemsState.asStateFlow()

    private var items: List<MediaFileInfo> = emptyList()

    private val checkedFiles = BaseViewModel.selectedFiles

    /**
     * A missing scan_type argument falls back to "scan_photo".
     */
    val scanType: String = savedStateHandle["scan_type"] ?: "scan_photo"
    private val folderName: String? = savedStateHandle["folder_name"]

    private val loadingState = MutableStateFlow(false)

    private val statusState = MutableStateFlow<ResultHolder>(ResultHolder())
    val statusFlow: StateFlow<ResultHolder> = statusState.asStateFlow()

    val selectedMedia = arrayListOf<MediaFileInfo>()

    private var isRefreshing = false

    private var dateFilter: DayRange = DayRange.ALL_DAYS
    private var sortOrder: SortOrder = SortOrder.NEW_TO_OLD

    private var lastRequestTime = 0L

    /**
     * Called with no arguments, so the ALL_DAYS filter and the NEW_TO_OLD order stay as
     * initialised.
     */
    init {
        loadMedia()
    }

    // A null argument keeps the current filter or order
    fun loadMedia(
        dateFilter: DayRange? = null,
        sortOrder: SortOrder? = null
    ) {
        viewModelScope.launch {
            if (dateFilter != null) {
                this@ListMediaViewModel.dateFilter = dateFilter
            }
            if (sortOrder != null) {
                this@ListMediaViewModel.sortOrder = sortOrder
            }
        }
    }

    fun getSelectedItems(): List<MediaFileInfo> {
        // A null list yields an empty result, not null, and entries that are not MediaFileInfo are
        // dropped.
        return (itemsState.value.data as List<*>?)?.toList()?.filterIsInstance<MediaFileInfo>()
            ?.filter { it.isSelected } ?: emptyList()
    }

    fun resetStatus(){
        val holder = ResultHolder()
        holder.setStatus(ResultStatus.INITIAL, "initial ")
        // Null data is what the fragment's status collector checks for, so publishing it does not
        // trigger another reset.
        holder.data = null
        statusState.value = holder
    }

}

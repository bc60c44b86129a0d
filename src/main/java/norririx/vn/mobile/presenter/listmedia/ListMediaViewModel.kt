package norririx.vn.mobile.presenter.listmedia

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import norririx.vn.mobile.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import usecase.SetDataReverseUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import media.model.DayRange
import media.model.MediaFileInfo
import media.model.SortOrder
import app.recovery.RecoveredMediaLoader
import app.listmedia.ItemsSyncer
import app.listmedia.MediaListLoader
import java.io.File
import norririx.vn.mobile.presenter.loadingscanfile.folderName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import media.model.DateInfo
import util.ViewUtils
import result.ResultHolder
import result.ResultStatus
import javax.inject.Inject

@HiltViewModel
class ListMediaViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val recordMediaUseCase: RecoveredMediaLoader,
    val setDataReverseUseCase: SetDataReverseUseCase
) : BaseViewModel() {

    /**
     * itemsState is public so the fragment can replace the list after a deletion. itemsFlow is the
     * read-only view that the adapter is fed from.
     */
    @JvmField val itemsState = MutableStateFlow<ResultHolder>(ResultHolder())
    val itemsFlow: StateFlow<ResultHolder> = itemsState.asStateFlow()

    var items: List<Any?>? = emptyList()

    private val checkedFiles = BaseViewModel.selectedFiles

    /**
     * A missing scan_type argument falls back to "scan_photo".
     */
    val scanType: String = savedStateHandle["scan_type"] ?: "scan_photo"
    val folderName: String? = savedStateHandle["folder_name"]

    val loadingState = MutableStateFlow(false)

    @JvmField val statusState = MutableStateFlow<ResultHolder>(ResultHolder())
    val statusFlow: StateFlow<ResultHolder> = statusState.asStateFlow()

    val selectedMedia = arrayListOf<Long>()

    var isRefreshing = false

    @JvmField var dateFilter: DayRange = DayRange.ALL_DAYS
    @JvmField var sortOrder: SortOrder = SortOrder.NEW_TO_OLD

    var lastRequestTime = 0L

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
            MediaListLoader(this@ListMediaViewModel, sortOrder, dateFilter).invoke(this)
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

    // The recover, selection, source and delete steps the list's parts call

    /** Recovers (copies) the given files: ItemsSyncer runs the record use case into statusState. */
    fun loadMedia(items: List<MediaFileInfo>) {
        viewModelScope.launch(block = ItemsSyncer(this, items))
    }

    /** Unselects every row and turns select-all off. */
    fun clearSelection() {
        isRefreshing = false
        val list = itemsState.value.data as List<*>? ?: return
        ViewUtils.updateItems(itemsState, list.map {
            when (it) {
                is DateInfo -> it.copy(isSelected = false)
                is MediaFileInfo -> it.copy(isSelected = false)
                else -> it
            }
        })
    }

    /** The files the last scan found; the loader keeps those of the chosen folder. */
    val sharedList: List<MediaFileInfo>
        get() = BaseViewModel.scannedItems

    /**
     * Deletes the files from storage (the list's confirmed delete), drops them from the scanned
     * folders, and reloads the list with the current day filter.
     */
    fun deleteMedia(files: List<MediaFileInfo>) {
        viewModelScope.launch {
            val deleted = withContext(Dispatchers.IO) {
                files.mapNotNull { it.path }.filter { File(it).delete() }.toSet()
            }
            dropDeleted(deleted)
            selectedMedia.clear()
            items = emptyList()
            loadMedia(dateFilter, null)
        }
    }

    /** Drops deleted files from the last scan's files and from the scanned folders' previews and counts. */
    fun dropDeleted(deleted: Set<String?>) {
        BaseViewModel.scannedItems = BaseViewModel.scannedItems.filterNot { it.path in deleted }
        BaseViewModel.scannedFolders.forEach { folder ->
            folder.fileList = folder.fileList?.filterNot { it in deleted }
            folder.countFile = BaseViewModel.scannedItems.count { it.folderName == folder.folderName }
        }
    }
}

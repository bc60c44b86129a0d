/*
 * Holds the per-tab result state for the recovered screen and starts the tab deletions. Each tab
 * has one MutableStateFlow of ResultHolder, exposed twice: read-only for Kotlin collectors, and
 * raw through @JvmField for the step classes. Each delete method builds a step object around this
 * view model and a Context, then runs it on Dispatchers.IO in viewModelScope.
 */
package norririx.vn.mobile.presenter.recovered

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.recovered.DeleteFlaggedImages
import app.recovered.DeleteFlaggedOtherFiles
import app.recovered.DeleteFlaggedVideos
import app.recovery.RecoveredMediaLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import result.ResultHolder
import result.ResultHolder as ResultState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class RecoveredViewModel(
    private val getRecoveredImageUseCase: RecoveredMediaLoader,
    private val getRecoveredVideoUseCase: RecoveredMediaLoader,
    private val getRecoveredFileOtherUseCase: RecoveredMediaLoader
) : ViewModel() {

    /**
     * Each flow starts with a fresh holder whose action is an empty lambda, so a collector never
     * sees null.
     */
    private val _imageState = MutableStateFlow<ResultState>(ResultHolder().apply { action = { } })
    val imageFlow: StateFlow<ResultState> = _imageState.asStateFlow()

    private val _videoState = MutableStateFlow<ResultState>(ResultHolder().apply { action = { } })
    val videoFlow: StateFlow<ResultState> = _videoState.asStateFlow()

    private val _fileOtherState = MutableStateFlow<ResultState>(ResultHolder().apply { action = { } })
    val fileOtherFlow: StateFlow<ResultState> = _fileOtherState.asStateFlow()

    // The states the screen's classes in app.recovered read and write (Java reads them as fields).
    @JvmField val imageState: MutableStateFlow<ResultHolder> = _imageState
    @JvmField val videoState: MutableStateFlow<ResultHolder> = _videoState
    @JvmField val fileOtherState: MutableStateFlow<ResultHolder> = _fileOtherState
    /**
     * Plain aliases; they return the same MutableStateFlow instances as the fields above.
     */
    val imageItems get() = imageState
    val videoItems get() = videoState
    val fileOtherItems get() = fileOtherState

    /** The loaders of the recovered photos (MediaStore type 5), videos (6) and other files (4). */
    val imageLoader get() = getRecoveredImageUseCase
    val videoLoader get() = getRecoveredVideoUseCase
    val fileOtherLoader get() = getRecoveredFileOtherUseCase

    /** Deletes the selected files of a tab and publishes the rest. */
    fun deleteFlaggedImages(context: Context) = deleteFlagged(DeleteFlaggedImages(this, context, null))

    fun deleteFlaggedVideos(context: Context) = deleteFlagged(DeleteFlaggedVideos(this, context, null))

    fun deleteFlaggedFileOther(context: Context) = deleteFlagged(DeleteFlaggedOtherFiles(this, context, null))

    /**
     * The step must be a suspend CoroutineScope lambda, or the cast throws ClassCastException at
     * the call. Because it gets this view model, it can write the state fields.
     */
    @Suppress("UNCHECKED_CAST")
    private fun deleteFlagged(step: Any) =
        viewModelScope.launch(Dispatchers.IO, block = step as suspend CoroutineScope.() -> Unit)
}

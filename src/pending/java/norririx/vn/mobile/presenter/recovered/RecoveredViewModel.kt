package norririx.vn.mobile.presenter.recovered

import androidx.lifecycle.ViewModel
import app.recovery.RecoveredMediaLoader
import app.state.ResultHolder
import app.state.ResultState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * One loader and one state flow for each media type: image, video and other files.
 */
class RecoveredViewModel(
    private val getRecoveredImageUseCase: RecoveredMediaLoader,
    private val getRecoveredVideoUseCase: RecoveredMediaLoader,
    private val getRecoveredFileOtherUseCase: RecoveredMediaLoader
) : ViewModel() {

    /**
     * Each flow starts with a ResultHolder whose action does nothing, so anything reading the flow
     * gets a non-null state before any result arrives.
     */
    private val _imageState = MutableStateFlow<ResultState>(ResultHolder().apply { action = { } })
    val imageFlow: StateFlow<ResultState> = _imageState.asStateFlow()

    private val _videoState = MutableStateFlow<ResultState>(ResultHolder().apply { action = { } })
    val videoFlow: StateFlow<ResultState> = _videoState.asStateFlow()

    private val _fileOtherState = MutableStateFlow<ResultState>(ResultHolder().apply { action = { } })
    val fileOtherFlow: StateFlow<ResultState> = _fileOtherState.asStateFlow()

}

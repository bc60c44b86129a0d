/*
 * Keeps one count state per media kind (images, videos, other files) and hands each writable flow,
 * together with its loader and MediaType, to a FileCounter. countFiles starts that counter.
 * Screens read the read-only views of the flows and the count flows built from them.
 */
package norririx.vn.mobile.presenter.main

import norririx.vn.mobile.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import media.model.MediaType
import app.recovery.RecoveredMediaLoader

/**
 * All three loaders share one type, so the media kind each one counts is set only by argument
 * order.
 */
class MainViewModel(
    private val getCountImageDataSourceUseCase: RecoveredMediaLoader,
    private val getCountVideoDataSourceUseCase: RecoveredMediaLoader,
    private val getCountFileOtherDataSourceUseCase: RecoveredMediaLoader
): BaseViewModel() {
    /**
     * Every flow starts at (0, NONE_TYPE), so a collector gets this pair before any count arrives.
     */
    private val startCount = 0
    private val defaultTypePage = MediaType.NONE_TYPE
    private val _stateCountFlowImage = MutableStateFlow(Pair(startCount, defaultTypePage))
    val stateCountFlowImage = _stateCountFlowImage.asStateFlow()

    private val _stateCountFlowVideo = MutableStateFlow(Pair(startCount, defaultTypePage))
    val stateCountFlowVideo = _stateCountFlowVideo.asStateFlow()

    private val _stateCountFlowFileOther = MutableStateFlow(Pair(startCount, defaultTypePage))
    val stateCountFlowFileOther = _stateCountFlowFileOther.asStateFlow()

    // The three counting loaders, run again by a scan screen when its scan starts (app.scanning.FileCounter);
    // the Int flows are the counts as the folder scans read them.
    private val fileCounter = app.scanning.FileCounter(this, listOf(
        Triple(getCountImageDataSourceUseCase, _stateCountFlowImage, MediaType.IMAGE),
        Triple(getCountVideoDataSourceUseCase, _stateCountFlowVideo, MediaType.VIDEO),
        Triple(getCountFileOtherDataSourceUseCase, _stateCountFlowFileOther, MediaType.FILE_OTHER)))

    /**
     * Each call starts the counter over all three flows.
     */
    fun countFiles() = fileCounter.start()

    /**
     * Built once, at construction, from the read-only flows.
     */
    val imageCountFlow = app.scanning.FileCounter.countOf(stateCountFlowImage)
    val videoCountFlow = app.scanning.FileCounter.countOf(stateCountFlowVideo)
    val fileOtherCountFlow = app.scanning.FileCounter.countOf(stateCountFlowFileOther)


}

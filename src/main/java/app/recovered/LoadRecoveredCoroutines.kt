/*
 * One class per tab wraps loadRecovered with that tab's loader, its clear and error bodies, and a
 * RecoveredListUpdater whose number picks the tab: 2 for photos, 1 for videos, 0 for other files.
 * The bodies are built with a null continuation. When onStart or catch calls one, its invoke has
 * create build a new copy with the collector's continuation. invoke suspends until the loader's
 * flow completes or its failure has been handled.
 */
package app.recovered

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import norririx.vn.mobile.presenter.recovered.RecoveredViewModel
import params.UseCaseParams
import usecase.BaseUseCase

/**
 * Loads one tab's recovered files into its state: the clear step marks it loading, the loader's
 * list goes in through RecoveredListUpdater, a failure through the tab's error step.
 */
@Suppress("UNCHECKED_CAST")
private suspend fun loadRecovered(loader: BaseUseCase, clear: Any, onError: Any, updater: RecoveredListUpdater) {
    // catch sees only failures from createFlow and onStart, not from the updater below it, so a
    // throw while collecting bypasses onError.
    loader.createFlow(UseCaseParams())
        .onStart(clear as suspend FlowCollector<Any>.() -> Unit)
        .catch { (onError as suspend (Throwable) -> Unit)(it) }
        .collect(updater as FlowCollector<Any>)
}

/** The photos tab (imageState). */
class LoadImagesCoroutine(val viewModel: RecoveredViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) = loadRecovered(viewModel.imageLoader,
        ClearImagesCoroutine(viewModel, null), ImageErrorHandler(viewModel, null), RecoveredListUpdater(viewModel, 2))
}

/** The videos tab (videoState). */
class LoadVideosCoroutine(val viewModel: RecoveredViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) = loadRecovered(viewModel.videoLoader,
        ClearVideosCoroutine(viewModel, null), VideoErrorHandler(viewModel, null), RecoveredListUpdater(viewModel, 1))
}

/** The other-files tab (fileOtherState). */
class LoadOtherFilesCoroutine(val viewModel: RecoveredViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) = loadRecovered(viewModel.fileOtherLoader,
        ClearOtherFilesCoroutine(viewModel, null), OtherFilesErrorHandler(viewModel, null), RecoveredListUpdater(viewModel, 0))
}

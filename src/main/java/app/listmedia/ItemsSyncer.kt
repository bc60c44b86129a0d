/*
 * Records a list of media files as a coroutine body: the record use case's flow starts with
 * ClearSelectionContinuation, failures go to ErrorHandlerContinuation, and values reach
 * DelayedStateCollector.
 */
package app.listmedia

import norririx.vn.mobile.presenter.listmedia.ListMediaViewModel
import kotlinx.coroutines.CoroutineScope
import app.recovery.RecordMediaParams
import util.ViewUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onStart
import media.model.MediaFileInfo

public class ItemsSyncer(
    public val viewModel: ListMediaViewModel,
    public val items: List<MediaFileInfo>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Records the given items through recordMediaUseCase. ViewUtils.wrapFlow wraps the resulting
     * flow, and collect suspends until it completes, with each status arriving 3 seconds late.
     */
    public override suspend fun invoke(scope: CoroutineScope) {
        val record =
            viewModel.recordMediaUseCase
        val record1 = RecordMediaParams(items)
        // The cast is unchecked, so each element's type is only checked when the collector
        // receives it.
        val recordFlow = record.execute(record1) as Flow<Boolean>
        // onStart runs its block once per collection, before the use case flow starts.
        val startedFlow = recordFlow.onStart(ClearSelectionContinuation(viewModel, null) as suspend FlowCollector<Boolean>.() -> Unit)
        // Each throwable is passed to a fresh ErrorHandlerContinuation built for the view model.
        val handledFlow = ViewUtils.wrapFlow({ e -> (ErrorHandlerContinuation(viewModel, null) as suspend (Throwable) -> Unit)(e) }, startedFlow)
        val collector = DelayedStateCollector(viewModel)
        handledFlow.collect(collector)
    }
}

package app.listmedia

import norririx.vn.mobile.presenter.listmedia.ListMediaViewModel
import kotlinx.coroutines.CoroutineScope
import app.recovery.RecordMediaParams
import p0.ViewUtils

public class ItemsSyncer(
    public val viewModel: ListMediaViewModel,
    public val items: List<*>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Records the given items through recordMediaUseCase. RecordFlowHandler wraps the resulting
     * flow, and collect suspends until it completes, with each status arriving 3 seconds late.
     */
    public override suspend fun invoke(scope: CoroutineScope) {
        val record =
            viewModel.recordMediaUseCase
        val record1 = RecordMediaParams(items)
        val recordFlow = record.execute(record1)
        val startedFlow = h8.w_2(RecordFlowAction(viewModel), recordFlow)
        val handledFlow = ViewUtils.wrapFlow(RecordFlowHandler(viewModel), startedFlow)
        val collector = DelayedStateCollector(viewModel)
        handledFlow.collect(collector)
    }
}

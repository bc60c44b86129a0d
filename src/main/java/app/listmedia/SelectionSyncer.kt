/*
 * Sends a snapshot of the view model's items to setDataReverseUseCase and collects the resulting
 * flow with MediaListCollector in mode 0, after NoOpContinuation(2) runs on start.
 */
package app.listmedia

import norririx.vn.mobile.presenter.listmedia.ListMediaViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flowOn
import app.recovery.SetDataReverseParams
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onStart

public class SelectionSyncer(public val viewModel: ListMediaViewModel) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        val setDataReverse =
            viewModel.setDataReverseUseCase
        // toList copies items, so later changes to the view model's list do not reach the params;
        // a null items passes null.
        val setDataReverse1 = SetDataReverseParams(viewModel.items?.toList()?.toList())
        // flowOn runs the block on the use case's dispatcher, and the results go to
        // MediaListCollector(viewModel, 0).
        val reverseFlow = flow(SetDataReverseBlock(setDataReverse, setDataReverse1))
            .flowOn(setDataReverse.dispatcher)
        // collect suspends this coroutine until the reverse flow completes.
        reverseFlow.onStart(NoOpContinuation(2, null) as suspend FlowCollector<Any>.() -> Unit)
            .collect(MediaListCollector(viewModel, 0))
    }
}

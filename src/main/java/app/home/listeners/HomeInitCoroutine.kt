/*
 * Counts files for HomeViewModel by building a flow from its use case, picking the job by use-case
 * type. Type 0 runs a RecoverMediaJob inside a flow builder, and any other type passes a
 * ScanFlowBlock as the flow body. Both run upstream on Dispatchers.IO. The function suspends until
 * FileCountCollector has collected the whole flow.
 */
package app.home.listeners

import kotlinx.coroutines.Dispatchers
import norririx.vn.mobile.presenter.home.HomeViewModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.recovery.RecoverMediaJob
import app.recovery.ScanFlowBlock

suspend fun homeInit(viewModel: HomeViewModel) {
    val useCase = viewModel.fileOtherCountUseCase
    val flow = when (useCase.type) {
        0 -> {
            val job = RecoverMediaJob(useCase)
            flow { job.run(this) }.flowOn(Dispatchers.IO)
        }

        else -> {
            val job = ScanFlowBlock(useCase)
            flow(job).flowOn(Dispatchers.IO)
        }
    }
    flow.collect(FileCountCollector(viewModel))
}

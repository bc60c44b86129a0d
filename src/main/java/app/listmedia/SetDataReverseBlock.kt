/*
 * A suspend function object for a flow builder. Invoking it runs the use case's recover on the
 * stored params and emits that single result to the collector.
 */
package app.listmedia

import app.recovery.SetDataReverseParams
import kotlinx.coroutines.flow.FlowCollector
import usecase.BaseUseCase

/** The flow block of the file grid's oldest-first order: emits the use case's result for params. */
class SetDataReverseBlock(
    private val useCase: BaseUseCase,
    private val params: SetDataReverseParams,
) : suspend (FlowCollector<Any>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any>) = collector.emit(useCase.recover(params))
}

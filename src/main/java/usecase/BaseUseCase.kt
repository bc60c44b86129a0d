/*
 * Callers use execute, which only returns createFlow. Subclasses supply both the computation and
 * the flow, and may override the dispatcher, which defaults to IO.
 */
package usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import params.UseCaseParams

/** A use case: recover() computes the result, createFlow() delivers it as a flow on dispatcher. */
abstract class BaseUseCase {
    open val dispatcher: CoroutineDispatcher = Dispatchers.IO

    abstract suspend fun recover(params: UseCaseParams): Any

    abstract suspend fun createFlow(queryArgs: UseCaseParams): Flow<Any>

    suspend fun execute(params: UseCaseParams): Flow<Any> = createFlow(params)
}

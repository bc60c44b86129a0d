/*
 * recover splits the flat list into runs that each start at a DateInfo header, reverses the order
 * of the runs and flattens them. createFlow emits that single list once, on the dispatcher. params
 * must be a SetDataReverseParams, or the cast throws.
 */
package usecase

import app.recovery.SetDataReverseParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import media.model.DateInfo
import params.UseCaseParams

/**
 * The file grid's oldest-first order (set-data-reverse): the date-grouped list with its day groups
 * in reverse order, each header still before its files. type and flags are the values DI passes;
 * the work does not depend on them.
 */
class SetDataReverseUseCase(val type: Int, val flags: Int) : BaseUseCase() {

    override suspend fun recover(params: UseCaseParams): Any {
        val groups = ArrayList<MutableList<Any?>>()
        for (item in (params as SetDataReverseParams).items.orEmpty()) {
            // A header starts a group; rows before the first header form a group of their own.
            if (item is DateInfo || groups.isEmpty()) groups.add(ArrayList())
            groups.last().add(item)
        }
        // For example, [H1, a, b, H2, c] gives groups [H1, a, b] and [H2, c], then [H2, c, H1, a,
        // b]; a null or empty list gives an empty list.
        return groups.asReversed().flatten()
    }

    override suspend fun createFlow(queryArgs: UseCaseParams): Flow<Any> =
        flow { emit(recover(queryArgs)) }.flowOn(dispatcher)
}

package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs [operator] in the given scope with [sink] as its collector.
 */
internal class FlowCollectJob
    @PublishedApi
    internal constructor(
        private val operator: suspend CoroutineScope.(FlowCollector<Any?>) -> Unit,
        private val sink: FlowCollector<Any?>
    ) {
        // The given scope becomes the receiver of operator, and sink is always its argument.
        @PublishedApi
        internal suspend fun run(input: CoroutineScope) = operator(input, sink)
    }

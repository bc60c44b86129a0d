package app.flow

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlin.collections.IndexedValue

/**
 * Collects the flow at [index] and sends each of its values, tagged with that index,
 * to the shared [channel]. The last job to finish closes the channel.
 */
internal class IndexedCollectJob
    @PublishedApi
    internal constructor(
        private val flows: Array<Flow<Any?>>,
        private val index: Int,
        private val remaining: AtomicInteger,
        private val channel: Channel<IndexedValue<Any?>>
    ) {
        @PublishedApi
        internal suspend fun run() {
            try {
                flows[index].collect { value ->
                    channel.send(IndexedValue(index, value))
                }
            } finally {
                // The decrement runs in finally, so a flow that fails or is cancelled still counts
                // as finished, and only the last job to finish closes the channel.
                if (remaining.decrementAndGet() == 0) {
                    channel.close()
                }
            }
        }
    }

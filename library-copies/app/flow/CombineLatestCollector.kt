/*
 * Combines the latest values of several flows. One coroutine per flow is launched in the given
 * scope, and each sends its values, tagged with the flow's index, into a shared channel.
 * collectAll keeps the newest value per index in an array that starts filled with the UNSET
 * marker, and counts how many indices still lack a value. Each pass takes one value and then
 * drains ready ones without suspending, stopping at an index already written in that pass. Once
 * every flow has a value, each pass calls combiner with the sink. Collection ends when the last
 * collect job closes the channel.
 */
package app.flow

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.collections.IndexedValue

@PublishedApi
internal class CombineLatestCollector
    @PublishedApi
    internal constructor(
        private val flows: Array<Flow<Any?>>,
        private val sourceValues: () -> Array<Any?>?,
        private val combiner: suspend FlowCollector<Any?>.(Array<Any?>) -> Unit,
        private val sink: FlowCollector<Any?>
    ) {
        // The marker tells "no value yet" apart from a real null, since flows may emit null.
        private val unset = FlowMarkers.UNSET

        @PublishedApi
        internal suspend fun collectAll(scope: CoroutineScope) {
            val size = flows.size
            // With no flows, nothing is launched and combiner is never called.
            if (size == 0) return

            val values = arrayOfNulls<Any?>(size)
            values.fill(unset)
            val channel = Channel<IndexedValue<Any?>>(size)
            // This counts the slots that still hold unset, and it reaches zero once each flow has
            // emitted at least once.
            var missingCount = size

            var cycle: Byte = 0
            // seenCycle[i] records the pass in which index i was last written, so a pass can
            // detect a second value from the same flow.
            val seenCycle = ByteArray(size)
            // This is shared by all collect jobs; the job that brings it to zero closes the
            // channel.
            val remaining = AtomicInteger(size)
            for (i in 0 until size) {
                scope.launch {
                    IndexedCollectJob(flows, i, remaining, channel).run()
                }
            }

            // Wait for the first value; a closed channel ends the collection.
            var result = channel.receiveCatching()
            // If every flow completes without emitting, the channel closes and nothing is emitted.
            var indexed = result.getOrNull() ?: return

            while (true) {
                cycle++
                // Process the first indexed value
                val index = indexed.index
                val oldValue = values[index]
                values[index] = indexed.value
                if (oldValue === unset) {
                    missingCount--
                }
                if (seenCycle[index] != cycle) {
                    seenCycle[index] = cycle

                    // Draining available values synchronously
                    while (true) {
                        val nextResult = channel.tryReceive()
                        // Null covers both an empty channel and a closed one; a closed channel is
                        // then seen by receiveCatching at the end of the loop.
                        val nextIndexed = nextResult.getOrNull() ?: break
                        val idx = nextIndexed.index
                        val oldVal = values[idx]
                        values[idx] = nextIndexed.value
                        if (oldVal === unset) {
                            missingCount--
                        }
                        if (seenCycle[idx] != cycle) {
                            seenCycle[idx] = cycle
                        } else {
                            // Duplicate in the same pass, break and process current state
                            break
                        }
                    }
                }

                // Emit only once every flow has produced at least one value.
                if (missingCount == 0) {
                    // When sourceValues returns null, combiner gets the live array, which later
                    // passes keep changing; otherwise it gets a copy in the supplied array.
                    val results = sourceValues()
                    if (results == null) {
                        combiner(sink, values)
                    } else {
                        values.copyInto(results)
                        combiner(sink, results)
                    }
                }

                // Move to wait for the next schedule pass.
                result = channel.receiveCatching()
                // The loop stops once the channel is closed and drained.
                indexed = result.getOrNull() ?: break
            }
        }
    }

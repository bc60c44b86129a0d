/*
 * The 0 is emitted before loader.dataSource is cast to ImageScanner, so a wrong type throws after
 * it. Three photos give 0, 1, 2, 3.
 */
package app.recovery

import app.media.scan.ImageScanner
import kotlinx.coroutines.flow.FlowCollector

/** Running count of the photo scan of the loader's ImageScanner: 0 first, then one more per photo found. */
class ScanFlowBlock(private val loader: RecoveredMediaLoader) : suspend (FlowCollector<Any>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any>) {
        var count = 0
        collector.emit(count)
        (loader.dataSource as ImageScanner).photos().collect { collector.emit(++count) }
    }
}

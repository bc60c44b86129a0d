package app.recovery

import app.core.IndexedEmitter
import app.media.scan.MediaScannerImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.flow.scan
import kotlin.time.Duration.Companion.milliseconds

class RecoverMediaJob(private val owner: RecoveredMediaLoader) {
    suspend fun run(collector: FlowCollector<Int>) {
        val scanner2 = owner.dataSource as MediaScannerImpl

        // A dataSource that is not a MediaScannerImpl throws ClassCastException before any
        // scanning starts.
        if (scanner2.isStorageMounted()) {
            // Count the scanned entries and report the running total at most every 100 ms
            var total = 0
            scanner2.fileFlow(scanner2.storageDir)
                .flowOn(Dispatchers.IO)
                .scan(0) { count, _ -> count + 1 }
                .onEach { total = it }
                .sample(100.milliseconds)
                .collect(IndexedEmitter(collector, 1))
            // sample drops the value of the last window, so the final total is sent after the scan
            collector.emit(total)
        } else {
            // When scanning is not possible, the collector still receives one value, 0.
            collector.emit(0)
        }
    }

}

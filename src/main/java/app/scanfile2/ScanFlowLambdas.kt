package app.scanfile2

import kotlinx.coroutines.flow.FlowCollector
import media.model.MediaFileInfo

/**
 * Pairs a scanned file with the current progress.
 */
suspend fun pairScanResult(
    file: MediaFileInfo?,
    progress: Pair<Long, Long>?
): Pair<MediaFileInfo?, Pair<Long, Long>?> = Pair(file, progress)

/**
 * Passes an error raised in a flow on to the given handler.
 */
suspend fun <T> FlowCollector<T>.forwardError(
    error: Throwable,
    onError: suspend (Throwable) -> Unit
) {
    // The error only goes to onError; it is neither rethrown nor emitted to this collector.
    onError(error)
}

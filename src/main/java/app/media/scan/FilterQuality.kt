/*
 * Walks a file tree breadth-first and emits each file that scanner.isNonEmptyImage accepts, whose
 * path does not match the scanner's exclude pattern and whose size reaches
 * QualityConfig.minFileSizeKb. A root that is not a directory is checked as a single file. Files
 * that are too small are only logged.
 */
package app.media.scan

import android.util.Log
import config.QualityConfig
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

suspend fun filterQuality(root: File, scanner: ImageScanner, collector: FlowCollector<File>) {
    if (!root.exists() || !root.isDirectory) {
        if (root.exists() &&
            !root.absolutePath.contains(scanner.getExcludePattern()) &&
            scanner.isNonEmptyImage(root)
        ) {
            // Integer division rounds down to whole kilobytes, so 1500 bytes counts as 1 and is
            // dropped when the minimum is 2.
            if ((root.length() / 1024) < QualityConfig.minFileSizeKb) {
                Log.d(collector::class.java.simpleName, "file not quality")
            } else {
                collector.emit(root)
            }
        }
        return
    }
    val queue = ArrayDeque<File>().apply { add(root) }
    while (queue.isNotEmpty()) {
        val dir = queue.removeFirst()
        // A directory that cannot be listed yields null and is skipped.
        val listFiles = dir.listFiles() ?: continue
        for (file in listFiles) {
            when {
                // Excluded directories are still queued, but each file in them fails the path
                // check below because its full path contains the matched segment.
                file.isDirectory -> queue.addLast(file)
                file.absolutePath.contains(scanner.getExcludePattern()) -> Unit
                scanner.isNonEmptyImage(file) -> {
                    if ((file.length() / 1024) < QualityConfig.minFileSizeKb) {
                        Log.d(collector::class.java.simpleName, "file not quality")
                    } else {
                        collector.emit(file)
                    }
                }
            }
        }
    }
}

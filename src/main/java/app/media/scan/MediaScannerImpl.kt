/*
 * Scans external storage breadth-first, keeping non-empty files that isMediaFile allows and whose
 * paths have no dot-named segment. scanMedia runs one walk on the IO dispatcher and returns only
 * the count. mediaFlow runs a second walk that maps each file to a MediaFileInfo and ends with a
 * marker item. Both give nothing when storage is not mounted.
 */
package app.media.scan

import android.content.Context
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.count
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import media.model.MediaFileInfo
import media.model.MediaType
import util.FileSizeUtils
import java.io.File

internal class MediaScannerImpl(private val context: Context) : MediaScanner() {

    /**
     * Every item is typed FILE_OTHER, and its date is the day key of the last-modified time.
     */
    private fun toMediaItem(file: File): MediaFileInfo {
        return MediaFileInfo(
            mediaDataType = MediaType.FILE_OTHER,
            name = file.name,
            size = FileSizeUtils.fileSize(file),
            path = file.absolutePath,
            createDate = file.lastModified().toDateKey(),
        ).also {
            Log.d("TAG", "getMediaFromFile: ${file.path}")
        }
    }

    // True for non-empty files whose extension is not an image or video one.
    private fun isMediaFile(file: File): Boolean =
        (file.extension
            .lowercase() !in MEDIA_EXTENSIONS) && file.length() > 0

    override suspend fun scanMedia(): Int {
        if (!isStorageMounted()) return 0

        // count() collects the whole flow, so the call suspends until the walk ends; flowOn runs
        // the file I/O on Dispatchers.IO.
        return fileFlow(storageDir).flowOn(Dispatchers.IO).count()
    }

    internal fun fileFlow(dir: File): Flow<File> = flow {
        if (!dir.exists() || !dir.isDirectory) {
            if (dir.exists() &&
                !dir.absolutePath.contains(ignoredPath) &&
                isMediaFile(dir)
            ) emit(dir)
            return@flow
        }
        val queue = ArrayDeque<File>().apply { add(dir) }
        while (queue.isNotEmpty()) {
            queue.removeFirst().listFiles()?.forEach { file ->
                when {
                    // Dot-named directories are still queued, but their files fail the path check
                    // because every child path contains the hidden segment.
                    file.isDirectory -> queue.addLast(file)
                    !file.absolutePath.contains(ignoredPath) && isMediaFile(file) -> emit(file)
                }
            }
        }
    }

    override fun mediaFlow(): Flow<MediaFileInfo> = flow {
        if (!isStorageMounted()) return@flow
        // Each item waits 1 ms before it goes downstream. When storage is unmounted the flow is
        // empty and has no end marker.
        emitAll(scanFileFlow(storageDir).onEach { delay(1) })
    }

    private fun scanFileFlow(root: File): Flow<MediaFileInfo> = flow {
        if (!root.exists() || !root.isDirectory) {
            // A single-file root emits at most one item and no end marker.
            if (root.exists() && root.isFile &&
                !root.absolutePath.contains(ignoredPath) &&
                isMediaFile(root)
            ) emit(toMediaItem(root))
            return@flow
        }
        // The hidden-path test is made once, on the root. Files under dot-named subdirectories of
        // a visible root are still emitted, and a hidden root is walked but emits only the marker.
        val isInRestrictedDir = root.absolutePath.contains(ignoredPath)
        val queue = ArrayDeque<File>().apply { add(root) }
        while (queue.isNotEmpty()) {
            val dir = queue.removeFirst()
            dir.listFiles()?.forEach { file ->
                when {
                    file.isDirectory -> queue.addLast(file)
                    !isInRestrictedDir -> {
                        if (isMediaFile(file)) {
                            emit(toMediaItem(file))
                        }
                    }
                }
            }
        }
        // An empty item marks the end of the scan.
        emit(MediaFileInfo())
    }

}

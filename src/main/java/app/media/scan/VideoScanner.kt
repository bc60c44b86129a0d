/*
 * Walks the whole storage tree lazily as a sequence, keeping files by extension, size and two path
 * patterns. The same walk serves both the count and the item flow. The flow version walks on
 * whichever coroutine collects it, and only after checking that storage is mounted.
 */
package app.media.scan

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import media.model.MediaFileInfo
import media.model.MediaType
import java.io.File

/** Non-empty videos on external storage, outside hidden and excluded folders. */
class VideoScanner(private val context: Context) : MediaScanner() {

    private fun videos(): Sequence<File> = storageDir.walkTopDown().filter {
        // Cheap checks on type, extension and size come first, so the two regex matches run only
        // on files that already passed them.
        it.isFile && it.extension.lowercase() in VIDEO_EXTENSIONS && it.length() > 0 &&
            !hiddenPattern.containsMatchIn(it.absolutePath) && !getExcludePattern().containsMatchIn(it.absolutePath)
    }

    override suspend fun scanMedia(): Int = if (isStorageMounted()) videos().count() else 0

    /** The videos as VIDEO items, then the empty end marker; nothing when storage is not mounted. */
    override fun mediaFlow(): Flow<MediaFileInfo> = flow {
        if (!isStorageMounted()) return@flow
        for (file in videos()) emit(mediaItem(file, MediaType.VIDEO))
        emit(MediaFileInfo())
    }
}

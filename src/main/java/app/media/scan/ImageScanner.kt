/*
 * Builds a lazy flow of photo files: filterQuality walks the storage directory into the flow's
 * collector, and paths matching hiddenPattern are dropped afterwards. The count and the item flow
 * both go through photos(), so they agree on which files qualify. mediaFlow adds a default
 * MediaFileInfo after the last photo as an end marker, which scanMedia does not count.
 */
package app.media.scan

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.count
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import media.model.MediaFileInfo
import media.model.MediaType
import util.FileSizeUtils
import java.io.File

/** Photos on external storage of at least QualityConfig.minFileSizeKb, outside hidden and excluded folders. */
class ImageScanner(private val context: Context) : MediaScanner() {

    /**
     * The extension is lowercased before the check, so upper and lower case match alike; a
     * zero-byte file is rejected.
     */
    fun isNonEmptyImage(file: File): Boolean =
        file.extension.lowercase() in IMAGE_EXTENSIONS && file.length() > 0

    /** The photo files; none when storage is not mounted. */
    internal fun photos(): Flow<File> = flow { if (isStorageMounted()) filterQuality(storageDir, this@ImageScanner, this) }
        .filter { !hiddenPattern.containsMatchIn(it.absolutePath) }

    override suspend fun scanMedia(): Int = photos().count()

    /** The photos as IMAGE items, then the empty end marker; nothing when storage is not mounted. */
    override fun mediaFlow(): Flow<MediaFileInfo> = flow {
        if (!isStorageMounted()) return@flow
        emitAll(photos().map { mediaItem(it, MediaType.IMAGE) })
        emit(MediaFileInfo())
    }
}

/** A found file as a list item: createDate is its yyyyMMdd day key, size in bytes. */
internal fun mediaItem(file: File, type: MediaType) = MediaFileInfo(
    name = file.name,
    path = file.absolutePath,
    createDate = MediaScanner.normalizeTime(file.lastModified()),
    size = FileSizeUtils.fileSize(file),
    mediaDataType = type,
)

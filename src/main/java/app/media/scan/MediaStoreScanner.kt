/*
 * Holds MediaStore content URIs and projections for querying files, images and videos, and lists
 * the three recovery subfolders straight from the file system. Each folder path is computed from
 * storageDir on first use and then kept. scanMedia counts exactly what mediaFlow emits, because
 * this flow ends with no marker item.
 */
package app.media.scan

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import android.text.format.DateUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.count
import kotlinx.coroutines.flow.flow
import media.model.MediaFileInfo
import media.model.MediaType
import java.io.File

/** The recovery folders under Download/AzRecover and the MediaStore tables that list what was recovered. */
class MediaStoreScanner(val context: Context) : MediaScanner() {
    val filesUri: Uri = MediaStore.Files.getContentUri("external")
    val imagesUri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    val videosUri: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI

    /** 0 id, 1 name, 2 path, 3 date, 4 size; images and videos add 5 width, 6 height. */
    val fileOtherProjection = arrayOf(
        MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATA,
        MediaStore.MediaColumns.DATE_MODIFIED, MediaStore.MediaColumns.SIZE,
    )
    /**
     * The plus operator returns a new array, so the image and video projections keep the first
     * five columns at the same indices as fileOtherProjection.
     */
    val imageProjection = fileOtherProjection + arrayOf(MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT)
    val videoProjection = fileOtherProjection + arrayOf(MediaStore.Video.Media.WIDTH, MediaStore.Video.Media.HEIGHT)

    private val recoverDir get() = File(storageDir, "Download/AzRecover").absolutePath
    val imageDir = lazy { "$recoverDir/AzRecoverImage" }
    val videoDir = lazy { "$recoverDir/AzRecoverVideo" }
    val fileOtherDir = lazy { "$recoverDir/AzRecoverFileOther" }

    /** Number of recovered files. */
    override suspend fun scanMedia(): Int = mediaFlow().count()

    /** The files in the three recovery folders, typed by their folder. */
    override fun mediaFlow(): Flow<MediaFileInfo> = flow {
        val dirs = mapOf(MediaType.IMAGE to imageDir, MediaType.VIDEO to videoDir, MediaType.FILE_OTHER to fileOtherDir)
        for ((type, dir) in dirs) {
            // A missing or unreadable folder makes listFiles return null, and that folder is
            // skipped; the isFile filter leaves out subfolders, and their contents are not listed.
            File(dir.value).listFiles()?.filter { it.isFile }?.forEach { emit(mediaItem(it, type)) }
        }
    }

    /** Play length as m:ss (h:mm:ss), or null when the file has none (not a video or audio file). */
    fun readVideoDuration(path: String?): String? = runCatching {
        // use releases the retriever even when setDataSource throws, and runCatching turns any
        // failure into null. A duration of 125000 ms becomes 125 seconds before formatting, with
        // the leftover milliseconds dropped.
        MediaMetadataRetriever().use {
            it.setDataSource(path)
            it.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        }
    }.getOrNull()?.toLongOrNull()?.let { DateUtils.formatElapsedTime(it / 1000) }
}

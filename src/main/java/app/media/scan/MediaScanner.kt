/*
 * Base class for media scanners. It holds the external storage root, the extension lists and the
 * path regexes that subclasses filter by, and a helper that turns millisecond timestamps into day
 * keys. Subclasses supply scanMedia and mediaFlow, and isStorageMounted reports whether storageDir
 * can be read.
 */
package app.media.scan

import android.os.Environment
import kotlinx.coroutines.flow.Flow
import media.model.MediaFileInfo
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

abstract class MediaScanner {

    companion object {
        val IMAGE_EXTENSIONS = listOf("jpg", "jpeg", "png", "gif", "bmp", "webp")
        val VIDEO_EXTENSIONS = listOf("mp4", "avi", "mov", "mkv", "webm")

        val MEDIA_EXTENSIONS = ArrayList(VIDEO_EXTENSIONS + IMAGE_EXTENSIONS)
        /**
         * Formats the instant as yyyyMMdd in the default time zone and parses the result, so day D
         * of month M in year Y becomes Y*10000+M*100+D and later days compare as greater numbers.
         */
        fun Long.toDateKey(): Long {
            val date = Date(this)
            val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
            val formattedDate = dateFormat.format(date)
            return formattedDate.toLong()
        }
        fun normalizeTime(time: Long) = time.toDateKey()
    }

    abstract suspend fun scanMedia(): Int
    abstract fun mediaFlow(): Flow<MediaFileInfo>

    val storageDir: File = Environment.getExternalStorageDirectory()
    /**
     * Matches any path segment that starts with a dot, either at the start of the path or after a
     * slash.
     */
    val hiddenPattern by lazy { Regex("(/|^)\\.([^/]+)") }
    /**
     * A listed name matches only as a whole segment, bounded by slashes or by the end of the path.
     */
    private val excludePattern by lazy {
        "/(data|obb|media_cache?|snapping|caption|Android|cache|log|apk|TikTok|meta|image|sticker|source|temp|Download|\\.thumbnails|tencent|dyq|logs|file|image|nearbi|ota|bugreport|quick_game|aqqmusic|magiccube|qed|element|txtxdoc|backup|jsp|txtxpicture|datacollect|thirdvideo|ladder|secure|txtxvideo|txtxrecorder|txtxplugin|txtxaudio)(/|$)"
    }
    /**
     * Same match as hiddenPattern, written with escaped slashes.
     */
    val ignoredPath by lazy { Regex("(\\/|^)\\.([^\\/]+)") }

    private val excludeRegex by lazy { Regex(excludePattern) }
    fun getExcludePattern() = excludeRegex

    fun isStorageMounted(): Boolean {
        return Environment.getExternalStorageState(storageDir) == Environment.MEDIA_MOUNTED
    }
}

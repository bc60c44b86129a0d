/*
 * Checks RecoveredMediaLoader over MediaStoreScanner, using the numeric types this test relies on.
 * Type 7 with RecordMediaParams copies each file into a folder for its type under
 * Download/AzRecover and reports true. Types 5, 6 and 4 list the recovered photos, videos and
 * other files, and type 2 counts all of them. `run` requires each flow to emit exactly one value.
 */
package app.recovery

import android.app.Application
import app.media.scan.MediaScanner
import app.media.scan.MediaStoreScanner
import app.media.scan.StorageFiles
import app.media.scan.StorageFiles.put
import host.MediaStoreHost
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import media.model.FileData
import media.model.MediaFileInfo
import media.model.MediaType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import params.UseCaseParams
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecoveryTest {
    private fun run(type: Int, params: UseCaseParams = UseCaseParams()) = runBlocking {
        RecoveredMediaLoader(MediaStoreScanner(RuntimeEnvironment.getApplication()), type).createFlow(params).single()
    }

    @Suppress("UNCHECKED_CAST")
    private fun listed(type: Int) = (run(type) as List<FileData>).map { it.name to it.mediaDataType }.sortedBy { it.first }

    @Test
    fun recoverCopiesEachTypeIntoItsFolderAndTheRecoveredListsShowThem() {
        StorageFiles.mount()
        MediaStoreHost.register()
        val photo = put("DCIM/a.jpg", 20)
        val video = put("Movies/m.mp4")
        val other = put("Documents/d.pdf")
        // An a.jpg already in the image folder forces the new copy to take a different name.
        put("Download/AzRecover/AzRecoverImage/a.jpg")
        val items = listOf(photo to MediaType.IMAGE, video to MediaType.VIDEO, other to MediaType.FILE_OTHER)
            .map { (f, t) -> MediaFileInfo(name = f.name, path = f.absolutePath, mediaDataType = t) }

        assertEquals(true, run(7, RecordMediaParams(items)))

        val dir = File(StorageFiles.root, "Download/AzRecover")
        val photos = File(dir, "AzRecoverImage").list()!!.sorted()
        assertEquals("a.jpg", photos[0])
        // Sorted by name, "a.jpg" comes before "a_…" because '.' sorts before '_'. The second
        // entry is therefore the new copy: a_ followed by 13 digits and .jpg, sitting beside the
        // old file rather than overwriting it.
        assertTrue(photos[1], Regex("a_\\d{13}\\.jpg").matches(photos[1]))
        assertEquals(photo.length(), File(dir, "AzRecoverImage/${photos[1]}").length())
        assertEquals(listOf("m.mp4"), File(dir, "AzRecoverVideo").list()!!.toList())
        assertEquals(listOf("d.pdf"), File(dir, "AzRecoverFileOther").list()!!.toList())
        // Recovery copies, so the originals stay in place.
        assertTrue(photo.exists() && video.exists() && other.exists())

        // The photo list includes both the existing a.jpg and the new copy.
        assertEquals(photos.map { it to MediaType.IMAGE }, listed(5))
        assertEquals(listOf("m.mp4" to MediaType.VIDEO), listed(6))
        assertEquals(listOf("d.pdf" to MediaType.FILE_OTHER), listed(4))
        val first = (run(4) as List<FileData>).single()
        assertEquals(other.length().toDouble(), first.size, 0.0)
        // createDate is the file's lastModified passed through MediaScanner.normalizeTime.
        assertEquals(MediaScanner.normalizeTime(other.lastModified()), first.createDate)
        // Type 2 counts every recovered file: two photos, one video and one other file make 4.
        assertEquals(4, run(2))
    }
}

/*
 * Runs the image, video and other-file scanners over one fixed tree of files on emulated storage,
 * and checks which files each finds and what RecoveredMediaLoader counts for them. `files`
 * recreates the tree before every test. Each test then calls StorageFiles.mount before it builds
 * any scanner, so the storage state it picks is the one the scan sees. `names` turns a scanner's
 * flow into sorted name and type pairs, and `count` keeps only the last value a loader emits for a
 * numeric type.
 */
package app.media.scan

import android.app.Application
import android.os.Environment
import app.media.scan.StorageFiles.put
import app.recovery.RecoverMediaJob
import app.recovery.RecoveredMediaLoader
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import media.model.MediaType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import params.UseCaseParams
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaScanTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun files() {
        put("DCIM/Camera/a.jpg", 20)
        put("Pictures/b.png", 20)
        put("Pictures/.hidden.jpg", 20)
        put("DCIM/.thumbnails/t.jpg", 20)
        put("Android/media/x.jpg", 20)
        // small.jpg is 2 KB plus one byte, while the other images are 20 KB. The photo test
        // expects only a.jpg and b.png, so this file is left out by its size alone.
        put("DCIM/small.jpg", 2)
        put("Movies/m.mp4")
        put("DCIM/Camera/v.MKV")
        put("Movies/.trashed-v.mp4")
        put("Documents/d.pdf")
        put("Music/s.mp3")
        put("Documents/.nomedia")
    }

    /**
     * Collects every emission of mediaFlow. When any arrive, the last one must report isEmpty, so
     * it is dropped. The rest become name and type pairs sorted by name, which makes the
     * comparison independent of scan order.
     */
    private fun names(scanner: MediaScanner) = runBlocking {
        val items = scanner.mediaFlow().toList()
        if (items.isNotEmpty()) assertTrue(items.last().isEmpty)
        items.dropLast(1).map { it.name to it.mediaDataType }.sortedBy { it.first }
    }

    /**
     * Runs a RecoveredMediaLoader of the given type number and returns the final value of its
     * flow. For example, it returns 2 when two files were found.
     */
    private fun count(scanner: MediaScanner, type: Int) =
        runBlocking { RecoveredMediaLoader(scanner, type).createFlow(UseCaseParams()).toList().last() }

    @Test
    fun photoScanFindsQualityImagesOutsideHiddenAndExcludedFolders() {
        StorageFiles.mount()
        val scanner = ImageScanner(app)
        assertEquals(listOf("a.jpg" to MediaType.IMAGE, "b.png" to MediaType.IMAGE), names(scanner))
        // A type 1 loader emits a running count, 0 then 1 then 2, one step for each of the two
        // images.
        assertEquals(listOf(0, 1, 2), runBlocking { RecoveredMediaLoader(scanner, 1).createFlow(UseCaseParams()).toList() })
    }

    @Test
    fun videoAndOtherFileScansFindTheirs() {
        StorageFiles.mount()
        assertEquals(listOf("m.mp4" to MediaType.VIDEO, "v.MKV" to MediaType.VIDEO), names(VideoScanner(app)))
        assertEquals(2, count(VideoScanner(app), 3))
        // Type 0 counts the other files, d.pdf and s.mp3, which gives 2. The .nomedia file is not
        // among them.
        assertEquals(2, count(MediaScannerImpl(app), 0))
        val counts = mutableListOf<Int>()
        // RecoverMediaJob passes each emission to the collector, so the last collected value is
        // the final count.
        runBlocking { RecoverMediaJob(RecoveredMediaLoader(MediaScannerImpl(app), 0)).run(FlowCollector { counts += it }) }
        assertEquals(2, counts.last())
    }

    @Test
    fun unreadableStorageFindsNothing() {
        // With the storage unmounted, every scanner lists nothing and every count is 0.
        StorageFiles.mount(Environment.MEDIA_UNMOUNTED)
        assertEquals(emptyList<Any>(), names(ImageScanner(app)) + names(VideoScanner(app)))
        assertEquals(0, count(ImageScanner(app), 1))
        assertEquals(0, count(VideoScanner(app), 3))
        assertEquals(0, count(MediaScannerImpl(app), 0))
    }
}

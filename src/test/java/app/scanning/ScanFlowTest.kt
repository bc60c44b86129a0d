/*
 * Runs each scan the way a user does. Tapping a home tile opens the progress screen. `folders`
 * then waits until the scan ends, presses the back button, taps the complete screen's title and
 * reads the folder list. `storage` builds the tree before each test: quality photos in Camera and
 * Pictures, a hidden photo, one under Android/media, a small photo, videos and other files. `scan`
 * finds the running scan as the first child job of the progress view model's scope. Tests also use
 * it to check that back cancels the scan and that a recreated screen keeps the same scan.
 */
package app.scanning

import android.os.Environment
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.media.scan.StorageFiles
import app.media.scan.StorageFiles.put
import host.AppDriver
import host.MediaStoreHost
import norririx.vn.mobile.R
import kotlinx.coroutines.job
import norririx.vn.mobile.presenter.home.HomeFragment
import norririx.vn.mobile.presenter.loadingscanfile.LoadingScanFileFragment
import norririx.vn.mobile.presenter.loadingscanfile.LoadingScanFileViewModel
import norririx.vn.mobile.presenter.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowEnvironment

/** The scans as a user runs them: home tile, scan screen, progress, complete screen, folder list. */
@RunWith(RobolectricTestRunner::class)
class ScanFlowTest {
    private lateinit var main: MainActivity
    private val screen get() = AppDriver.currentScreen(main)!!

    @Before
    fun storage() {
        MediaStoreHost.register()
        StorageFiles.mount()
        // Environment.isExternalStorageManager() (the storage permission from Android 11) reads the first external dir
        ShadowEnvironment.addExternalDir("storage")
        listOf("DCIM/Camera/a.jpg", "DCIM/Camera/c.jpg", "Pictures/b.png", "Pictures/.hidden.jpg", "Android/media/x.jpg")
            .forEach { put(it, 20) }
        put("DCIM/small.jpg", 2)
        listOf("Movies/m.mp4", "DCIM/Camera/v.MKV", "Documents/d.pdf", "Music/s.mp3").forEach { put(it) }
    }

    /** Taps the view showing the text (or the row holding it). */
    private fun tap(text: String) {
        var view: View = AppDriver.viewWithText(main.window.decorView, text)!!
        // Climbs from the text's view through its parents until it reaches one with a click
        // listener, such as the row holding the text.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        AppDriver.idle(1000)
    }

    /** Home -> the tile's scan -> progress screen. */
    private fun startScan(tile: String) {
        main = AppDriver.launch(MainActivity::class.java)
        tap(tile)
        AppDriver.print(main, screen)
    }

    /** The progress screen's scan, while it runs. */
    private fun scan() = ViewModelProvider(screen)[LoadingScanFileViewModel::class.java].viewModelScope.coroutineContext.job.children.firstOrNull()

    /** When the scan is done: the progress screen's back button, then the complete screen's title; the folder list's title and rows (sorted). */
    private fun folders(complete: String): List<String> {
        // Polls at most 500 times, sleeping 10 ms and running the looper on each pass, while a
        // scan job still exists.
        repeat(500) { if (scan() != null) Thread.sleep(10).also { AppDriver.idle() } }
        screen.requireView().findViewById<View>(R.id.bt_back).performClick()
        AppDriver.idle(1000)
        AppDriver.print(main, screen)
        tap(complete)
        AppDriver.print(main, screen)
        // Keeps the title first and sorts the rows after it, because row order is not fixed. For
        // example: "Photo folders", "All folders (3)", "Camera (2)", "Pictures (1)".
        return AppDriver.texts(screen.requireView()).let { it.take(1) + it.drop(1).sorted() }
    }

    @Test
    fun photoScanListsTheFoldersOfQualityPhotos() {
        startScan("Images")
        // Three photos are found: a.jpg and c.jpg in Camera and b.png in Pictures. The hidden
        // photo, the one under Android/media and small.jpg are left out.
        assertEquals(listOf("Photo folders", "All folders (3)", "Camera (2)", "Pictures (1)"), folders("Photo scan complete"))
    }

    @Test
    fun videoScanFindsVideos() {
        startScan("Videos")
        // v.MKV counts as a video despite its upper-case extension, which puts it in Camera.
        assertEquals(listOf("Video folders", "All folders (2)", "Camera (1)", "Movies (1)"), folders("Video scan complete"))
    }

    @Test
    fun otherFileScanFindsOtherFiles() {
        startScan("Other files")
        assertEquals(listOf("File folders", "All folders (2)", "Documents (1)", "Music (1)"), folders("File scan complete"))
    }

    @Test
    fun backOnTheProgressScreenStopsTheScan() {
        // The 500 extra files keep the scan running long enough for the back press to land during
        // it.
        repeat(500) { put("Documents/f$it.txt") }
        startScan("Other files")
        val scan = scan()!!
        main.onBackPressedDispatcher.onBackPressed()
        AppDriver.idle(1000)
        assertTrue(screen is HomeFragment)
        assertTrue(scan.isCancelled)
    }

    @Test
    fun aRecreatedProgressScreenGoesOnWithItsOwnScan() {
        repeat(500) { put("Documents/f$it.txt") }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible()
        main = activity.get()
        tap("Other files")
        val scan = scan()!!
        // After recreate, the view model survives, so its scope's only child must still be the
        // same scan job.
        main = activity.recreate().get()
        AppDriver.idle()
        assertTrue(screen is LoadingScanFileFragment)
        assertTrue(ViewModelProvider(screen)[LoadingScanFileViewModel::class.java].viewModelScope.coroutineContext.job.children.all { it === scan })
    }

    @Test
    fun unreadableStorageFindsNone() {
        // This undoes the mount from `storage`, so the list shows only its title.
        ShadowEnvironment.setExternalStorageState(StorageFiles.root, Environment.MEDIA_UNMOUNTED)
        startScan("Images")
        assertEquals(listOf("Photo folders"), folders("Photo scan complete"))
    }
}

/*
 * Drives the preview of a single file through MainActivity's real navigation. Each test writes its
 * files and seeds BaseViewModel.scannedItems. It then opens the grid of the file's folder and taps
 * the file. From there it checks the preview's texts, recover, delete, the full-screen photo, the
 * video player and the viewer intent for other files. One test instead reaches the preview
 * straight from the recovered list. `start` registers the media store host, adds an external dir
 * and launches the activity before each test, so every test starts on a fresh main screen.
 */
package app.preview

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.dialog.FileDeleteDialog
import app.listmedia.ListMediaAdapter
import app.media.scan.StorageFiles
import host.AppDriver
import host.AppDriver.texts
import host.MediaStoreHost
import media.model.MediaFileInfo
import media.model.MediaType
import media.model.RecoveredImageModel
import norririx.vn.mobile.R
import norririx.vn.mobile.base.BaseViewModel
import norririx.vn.mobile.presenter.listmedia.ListMediaFragment
import norririx.vn.mobile.presenter.main.MainActivity
import norririx.vn.mobile.presenter.previewfile.PreviewFileFragment
import norririx.vn.mobile.presenter.previewfile.preview_photo.PreviewPhotoFragment
import norririx.vn.mobile.presenter.previewfile.preview_video.PreviewVideoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The preview of one file, opened from MainActivity's file grid as a user taps it. */
@RunWith(RobolectricTestRunner::class)
class PreviewTest {
    private lateinit var main: MainActivity
    /**
     * The fragment currently shown in MainActivity. The `!!` makes any access fail while no screen
     * is shown.
     */
    private val screen get() = AppDriver.currentScreen(main)!!
    private val nav get() = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    /**
     * Lazy, so it is written only by the tests that use it. The 1 KB file is overwritten with a 40
     * x 30 JPEG, then padded with zero bytes to exactly 2048 bytes. Those two numbers are the
     * source of the "40 x 30" and "2 KB" texts the tests expect.
     */
    private val photo by lazy { StorageFiles.put("DCIM/a.jpg").also { ImageIO.write(BufferedImage(40, 30, 1), "jpg", it); it.appendBytes(ByteArray(2048 - it.length().toInt())) } }

    @Before
    fun start() {
        MediaStoreHost.register()
        ShadowEnvironment.addExternalDir("sd")
        main = AppDriver.launch(MainActivity::class.java)
    }

    /**
     * Clicks the view, then runs the main looper for [millis] so the click's effects settle before
     * the next check.
     */
    private fun click(view: View, millis: Long = 0) = view.performClick().also { AppDriver.idle(millis) }

    private fun grid() = (screen as ListMediaFragment).dataBinding.collection

    /**
     * Walks every adapter item and keeps only the names of MediaFileInfo items, so items of any
     * other kind are skipped.
     */
    private fun gridNames() = (grid().adapter as ListMediaAdapter).let { a -> (0 until a.getAllItemCount()).mapNotNull { (a.getItem(it) as? MediaFileInfo)?.name } }

    /** Opens the grid of the file's folder (the scan's files: [file] and [others]) and taps the file. */
    private fun open(file: File, type: MediaType, vararg others: File): PreviewFileFragment {
        // The scan result is seeded before navigating, so the grid shows exactly these files.
        // createDate 20240105L is what yields the "January 05, 2024" date text.
        BaseViewModel.scannedItems = (listOf(file) + others).map {
            MediaFileInfo(name = it.name, path = it.absolutePath, createDate = 20240105L, size = it.length().toDouble(), mediaDataType = type)
        }
        // The folder is the file's parent name, for example "DCIM" for DCIM/a.jpg.
        nav.navigate(R.id.listMediaFragment, bundleOf("folder_name" to file.parentFile!!.name))
        AppDriver.idle()
        // The tap goes to adapter position 1, which the tests rely on to hold [file], the first of
        // the scan's files.
        click(grid().findViewHolderForAdapterPosition(1)!!.itemView)
        return screen as PreviewFileFragment
    }

    @Test
    fun photoFromTheGridShowsItsNameSizeResolutionAndDate() {
        val texts = texts(open(photo, MediaType.IMAGE).requireView())
        assertEquals(listOf("Name", "a.jpg", "Path", photo.path, "Resolution", "40 x 30", "Size", "2 KB", "Date", "January 05, 2024", "Recover now"), texts)
    }

    @Test
    fun recoverNowCopiesTheFileIntoThePhotoFolderAndCloses() {
        // The click idles for 3000 ms to give the copy time to finish.
        click(open(photo, MediaType.IMAGE).binding.btRecoverNow, 3000)
        // Polls at most 50 times, each time sleeping 20 ms and then running the looper for 100 ms,
        // until the grid is shown again. Once it is, the remaining passes do nothing.
        repeat(50) { if (screen !is ListMediaFragment) { Thread.sleep(20); AppDriver.idle(100) } }
        // The copy must match the original byte for byte in the photo folder under
        // Download/AzRecover.
        assertEquals(photo.readBytes().toList(), File(StorageFiles.root, "Download/AzRecover/AzRecoverImage/a.jpg").readBytes().toList())
        assertTrue(screen is ListMediaFragment)
    }

    @Test
    fun deleteAfterConfirmRemovesTheFileAndTheGridDropsIt() {
        val preview = open(photo, MediaType.IMAGE, StorageFiles.put("DCIM/b.jpg"))
        click(preview.binding.ivDelete)
        // The delete dialog is the preview's only child fragment, and clicking its titleText
        // confirms the delete.
        click((preview.childFragmentManager.fragments.single() as FileDeleteDialog).binding!!.titleText)
        assertFalse(photo.exists())
        assertEquals(listOf("b.jpg"), gridNames())
    }

    @Test
    fun photoOpensFullScreenAndCloseReturnsToThePreview() {
        val preview = open(photo, MediaType.IMAGE)
        click(preview.binding.ivImage)
        val full = screen as PreviewPhotoFragment
        // The full-screen photo receives the path through its PATH_IMAGE_KEY argument.
        assertEquals(photo.path, full.requireArguments().getString("PATH_IMAGE_KEY"))
        click(full.binding.iconImage)
        assertTrue(screen === preview && "a.jpg" in texts(preview.requireView()))
    }

    @Test
    fun videoPlaysInThePlayerAndMuteTogglesTheVolume() {
        val video = StorageFiles.put("Movies/m.mp4")
        click(open(video, MediaType.VIDEO).binding.ivImage)
        val player = (screen as PreviewVideoFragment).binding
        assertEquals(Uri.parse(video.path), player.playerView.player!!.currentMediaItem!!.localConfiguration!!.uri)
        // nextButton toggles mute: the first click sets the volume to 0 and the second sets it
        // back to 1.
        click(player.nextButton)
        assertEquals(0f, player.playerView.player!!.volume)
        click(player.nextButton)
        assertEquals(1f, player.playerView.player!!.volume)
    }

    @Test
    fun otherFileOpensInAViewerThroughAContentUri() {
        click(open(StorageFiles.put("Documents/d.pdf"), MediaType.FILE_OTHER).binding.ivImage)
        val intent = shadowOf(main.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The URI joins the provider authority, an "external" root and the file's path under
        // storage. The intent grants read permission on it and nothing else.
        assertEquals("content://norririx.vn.mobile.provider/external/Documents/d.pdf", intent.data.toString())
        assertEquals("application/pdf", intent.type)
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, intent.flags)
    }

    @Test
    fun fromTheRecoveredListThePreviewHidesRecoverNow() {
        // The model is built directly, with the same name, path, date, size and resolution as the
        // grid case. The expected texts therefore match the grid test's texts, minus "Recover
        // now".
        val item = RecoveredImageModel(Uri.EMPTY, "a.jpg", photo.path, 20240105L, MediaType.IMAGE, 2048.0, "40 x 30", false)
        nav.navigate(R.id.detailSlideShowFragment, bundleOf("PREVIEW_ITEM" to item))
        AppDriver.idle()
        val texts = texts(screen.requireView())
        assertEquals(listOf("Name", "a.jpg", "Path", photo.path, "Resolution", "40 x 30", "Size", "2 KB", "Date", "January 05, 2024"), texts)
    }
}

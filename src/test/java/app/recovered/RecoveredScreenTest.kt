/*
 * Covers the result screen shown after a recovery from the file grid, and the recovered screen
 * with its photo and video tabs. `resultAfterRecovering` keeps a fixed order. First storage is
 * mounted and permissions are granted. Next the files are copied by loader type 7 before the
 * activity exists. Then the activity is set up, the grid is opened and the grid's type 7 action
 * runs, which brings up ResultFragment. Tests click through from there to the recovered pager,
 * previews and deletes. Because those lists fill from work off the main thread, the tests poll
 * them with `until`.
 */
package app.recovered

import android.Manifest
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.listmedia.FragmentActions
import app.dialog.FileDeleteDialog
import app.media.scan.MediaStoreScanner
import app.media.scan.StorageFiles
import app.media.scan.StorageFiles.put
import app.recovery.RecordMediaParams
import app.recovery.RecoveredMediaLoader
import app.ui.base.BaseNavigationFragment
import app.ui.viewholder.RecyclerAdapterBase
import host.AppDriver
import host.MediaStoreHost
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import media.model.FileData
import media.model.MediaFileInfo
import media.model.MediaType
import norririx.vn.mobile.R
import norririx.vn.mobile.presenter.home.HomeFragment
import norririx.vn.mobile.presenter.listmedia.ListMediaFragment
import norririx.vn.mobile.presenter.main.MainActivity
import norririx.vn.mobile.presenter.previewfile.PreviewFileFragment
import norririx.vn.mobile.presenter.recovered.RecoveredFragment
import norririx.vn.mobile.presenter.result.ResultFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/** The result screen after a recovery from the file grid, and the recovered screen it leads to. */
@RunWith(RobolectricTestRunner::class)
class RecoveredScreenTest {
    /**
     * Lazy, so the activity is only built once resultAfterRecovering needs it, after the files
     * have been copied.
     */
    private val controller by lazy { Robolectric.buildActivity(MainActivity::class.java) }
    private val main get() = controller.get()
    private val screen get() = AppDriver.currentScreen(main)!!
    /**
     * The folder under storage that the recovered copies land in.
     */
    private val recovered = File(StorageFiles.root, "Download/AzRecover")

    /** Recovers the files as the grid does (RecoveredMediaLoader type 7), then the grid opens the result screen. */
    private fun resultAfterRecovering(vararg files: Pair<String, MediaType>, scanType: String = "scan_photo"): ResultFragment {
        StorageFiles.mount()
        ShadowEnvironment.addExternalDir("ext")
        // MANAGE_EXTERNAL_STORAGE is granted in addition to the read and write permissions from
        // mount.
        shadowOf(AppDriver.app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        MediaStoreHost.register()
        // Each file is 20 KB plus one byte and is described by its name, absolute path and given
        // type.
        val items = files.map { (path, type) -> put(path, 20).let { MediaFileInfo(name = it.name, path = it.absolutePath, mediaDataType = type) } }
        // single() requires exactly one emission, and runBlocking makes the copy finish before any
        // UI starts.
        runBlocking { RecoveredMediaLoader(MediaStoreScanner(AppDriver.app), 7).createFlow(RecordMediaParams(items)).single() }
        controller.setup().visible()
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.navigate(R.id.listMediaFragment, bundleOf("scan_type" to scanType))
        AppDriver.idle(1000)
        // Runs the grid's type 7 action, which opens the result screen.
        FragmentActions(screen as BaseNavigationFragment<*>, 7)()
        AppDriver.idle(1000)
        return screen as ResultFragment
    }

    private fun click(fragment: Fragment, id: Int) {
        fragment.requireView().findViewById<View>(id).performClick()
        AppDriver.idle(1000)
    }

    /** Runs the main looper until the app's work on other threads (MediaStore queries, deletes) has shown [done], at most 5 s. */
    private fun until(done: () -> Boolean) {
        // Each pass sleeps 20 ms and runs the looper for 100 ms. If [done] never turns true, the
        // loop returns at the deadline without failing, and the caller's next assertion reports
        // the problem.
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) { Thread.sleep(20); AppDriver.idle(100) }
    }

    private fun recoveredAfterView(): RecoveredFragment {
        click(resultAfterRecovering("DCIM/a.jpg" to MediaType.IMAGE, "DCIM/b.png" to MediaType.IMAGE, "Movies/m.mp4" to MediaType.VIDEO), R.id.value_text)
        val screen = screen as RecoveredFragment
        // The photo tab is done loading once it lists two items, a.jpg and b.png.
        until { names(page(screen)).size == 2 }
        return screen
    }

    /**
     * Indexes the child fragments by the pager's current item, which relies on their order
     * matching the pager's pages.
     */
    private fun page(screen: RecoveredFragment) = screen.childFragmentManager.fragments[screen.binding.pager.currentItem] as RecoveredItemsFragment

    private fun names(page: RecoveredItemsFragment) =
        (page.binding.collectionView.adapter as RecyclerAdapterBase).items.map { (it as? FileData)?.name ?: it }

    @Test
    fun viewOpensThePhotoTabListingBothPhotosAndTheVideoTabListsTheVideo() {
        val screen = recoveredAfterView()
        assertEquals(listOf("a.jpg", "b.png"), names(page(screen)))
        AppDriver.viewWithText(screen.binding.tabView, "Videos")!!.performClick()
        until { names(page(screen)) == listOf("m.mp4") }
        assertEquals(listOf("m.mp4"), names(page(screen)))
    }

    @Test
    fun openingARecoveredPhotoShowsItsPreview() {
        page(recoveredAfterView()).binding.collectionView.getChildAt(0).performClick()
        AppDriver.idle(1000)
        assertTrue(screen is PreviewFileFragment)
        assertTrue("a.jpg" in AppDriver.texts(screen.requireView()))
    }

    @Test
    fun aSelectedPhotoIsDeletedAfterTheConfirm() {
        val screen = recoveredAfterView()
        val page = page(screen)
        // Clicking the first row's badge selects a.jpg. The screen's badge_view then opens the
        // delete dialog as the page's only child fragment.
        page.binding.collectionView.getChildAt(0).findViewById<View>(R.id.badge).performClick()
        AppDriver.idle(1000)
        click(screen, R.id.badge_view)
        val dialog = page.childFragmentManager.fragments.single() as FileDeleteDialog
        // The file is checked before the confirm so the later check proves that the confirm
        // deleted it.
        assertTrue(File(recovered, "AzRecoverImage/a.jpg").exists())
        dialog.binding!!.titleText.performClick()
        until { names(page).size == 1 }
        assertFalse(File(recovered, "AzRecoverImage/a.jpg").exists())
        assertEquals(listOf("b.png"), names(page))
    }

    @Test
    fun withOnlyVideosRecoveredViewOpensTheVideoTab() {
        click(resultAfterRecovering("Movies/m.mp4" to MediaType.VIDEO, "Holiday/clip.mp4" to MediaType.VIDEO, scanType = "scan_video"), R.id.value_text)
        val screen = screen as RecoveredFragment
        until { names(screen.videoFragment).size == 2 }
        // With only videos recovered, the pager starts at index 1, the video tab.
        assertEquals(1, screen.binding.pager.currentItem)
        // Compared as sets, because the two videos come from different folders and their order is
        // not fixed.
        assertEquals(setOf("m.mp4", "clip.mp4"), names(screen.videoFragment).toSet())
    }

    @Test
    fun continueReachesTheGridAndHomeReachesHome() {
        // status_text leads back to the grid. Running the grid's action again returns to the
        // result screen, whose action_icon then goes home.
        click(resultAfterRecovering("DCIM/a.jpg" to MediaType.IMAGE), R.id.status_text)
        assertTrue(screen is ListMediaFragment)
        FragmentActions(screen as BaseNavigationFragment<*>, 7)()
        AppDriver.idle(1000)
        click(screen, R.id.action_icon)
        assertTrue(screen is HomeFragment)
    }
}

/*
 * Drives a folder's file grid from the app's start. openGrid builds a storage tree and grants
 * all-files access, seeds the static scan results that the folder list reads, then follows the
 * splash to the main activity and opens folder Cam. Helpers read the grid's adapter items as
 * strings, tap views the way a finger would, and run the main looper while background work
 * finishes. The tests cover grouping by day, filters, sorting, selection, recovery, deletion and
 * the paywall for unpaid users. The @Before and @After hooks reset the static purchase state and
 * event bus, which would otherwise carry over between tests.
 */
package app.listmedia

import android.app.AppOpsManager
import android.view.View
import android.widget.NumberPicker
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.dialog.FileDeleteDialog
import app.media.scan.ImageScanner
import app.media.scan.MediaScanner
import app.media.scan.StorageFiles
import app.purchase.PurchaseManager
import app.ui.base.BaseNavigationFragment
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import app.datepicker.DateSelectionListener
import datepicker.DatePickerDialog
import event.MediaDeletedEvent
import host.AppDriver
import host.AppDriver.app
import host.AppDriver.idle
import host.MediaStoreHost
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import media.model.DateInfo
import media.model.FolderInfo
import media.model.MediaFileInfo
import media.model.MediaType
import norririx.vn.mobile.presenter.loadingscanfile.folderName
import norririx.vn.mobile.R
import norririx.vn.mobile.base.BaseViewModel
import norririx.vn.mobile.presenter.folderfile.FolderFileImageFragment
import norririx.vn.mobile.presenter.listmedia.ListMediaFragment
import norririx.vn.mobile.presenter.main.MainActivity
import norririx.vn.mobile.presenter.previewfile.PreviewFileFragment
import norririx.vn.mobile.presenter.result.ResultFragment
import norririx.vn.mobile.presenter.splash.SplashActivity
import norririx.vn.mobile.presenter.widget.datapicker.DatePickerView
import norririx.vn.mobile.sub.SubscriptionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.util.Calendar
import java.util.Date

/** The file grid of a folder, reached from the app's start (splash, billing set up, main screen). */
@RunWith(RobolectricTestRunner::class)
class FileGridTest {
    /**
     * Set by openGrid, which every test must call before any helper that reads the grid.
     */
    private lateinit var main: MainActivity
    /**
     * Read on each access, so it follows navigation; a cast failure means the grid is not the
     * current screen.
     */
    private val grid get() = AppDriver.currentScreen(main) as ListMediaFragment
    /**
     * One timestamp per test instance, so ago() and day() agree for every file a test writes.
     */
    private val now = System.currentTimeMillis()
    private val cam = File(StorageFiles.root, "DCIM/Cam")

    /**
     * The Long literal keeps the product in Long: with an Int, 25 days already gives
     * 2,160,000,000, past Int.MAX_VALUE; ago(2) is now minus 172,800,000 ms.
     */
    private fun ago(days: Int) = now - days * 86_400_000L
    /**
     * Built the same way rows() formats a DateInfo, so an expected header compares equal to the
     * adapter's header for that day.
     */
    private fun day(days: Int) = "#" + MediaScanner.normalizeTime(ago(days))

    /** The grid's rows: "#yyyyMMdd" for a day header, the file name for a file; "*" when selected. */
    private fun rows() = (grid.binding.collection.adapter as ListMediaAdapter).items.map {
        // Every item that is not a DateInfo is cast to MediaFileInfo, so any other item type fails
        // the test with a ClassCastException.
        when (it) {
            is DateInfo -> "#${it.id}" + if (it.isSelected) "*" else ""
            else -> (it as MediaFileInfo).name + if (it.isSelected) "*" else ""
        }
    }

    /** A tap on the view: the click goes to it or to the nearest parent that handles clicks. */
    private fun tap(v: View) {
        // generateSequence walks from v up through its parents; first throws when no view on that
        // path has a click listener, so a tap on a dead view fails loudly.
        generateSequence(v) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        // One second of looper time lets the click's navigation or dialog settle before the next
        // step.
        idle(1000)
    }

    /** Runs the main looper, giving the app's background work (IO dispatcher) time, until [done] holds or 10 s pass. */
    private fun idleUntil(done: () -> Boolean) {
        // Each round checks first, then sleeps 20 ms of real time for background threads and runs
        // 100 ms of looper time, so 100 rounds give the 10 s; it never fails by itself.
        repeat(100) { if (done()) return; Thread.sleep(20); idle(100) }
    }

    private fun assertRows(vararg expected: String) {
        idleUntil { rows() == expected.toList() }
        // Asserted again after the wait so that a timeout fails with the expected and actual row
        // lists side by side.
        assertEquals(expected.toList(), rows())
    }

    private fun back() {
        // Going through the dispatcher runs the registered back callbacks, as a system back would.
        main.onBackPressedDispatcher.onBackPressed()
        idle(1000)
    }

    /**
     * The non-null assertion fails the test when no view in the window shows the text.
     */
    private fun tap(text: String) = tap(AppDriver.viewWithText(main.window.decorView, text)!!)

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so only
     * visible positions can be tapped; in the default listing, position 4 is c.jpg.
     */
    private fun tapRow(position: Int, id: Int) =
        tap((grid.binding.collection as RecyclerView).findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id))

    /** The dialog showing the text (the filter, sort, confirm and date dialogs over the grid). */
    private fun dialog(text: String): View = (grid.parentFragmentManager.fragments + grid.childFragmentManager.fragments)
        .filterIsInstance<DialogFragment>().firstNotNullOf { it.dialog?.window?.decorView?.let { v -> AppDriver.viewWithText(v, text) } }

    /** A user's scroll of one of the picker's wheels to [value]. */
    private fun DatePickerView.scroll(p: NumberPicker, value: Int) { val old = p.value; p.value = value; valueListener!!.onValueChange(p, old, value) }

    private fun paywallOpened(): Boolean {
        // nextStartedActivity removes the intent it returns, so each call judges only the latest
        // start and a later call waits for a new one.
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity?.component?.className == SubscriptionActivity::class.java.name
    }

    /**
     * Storage with all-files access and photos in DCIM/Cam (a today, b and c two days ago, e twenty
     * days ago) and one in another folder; the last scan's files as the scan leaves them; the app
     * started from the splash with a configured subscription (owned when [paid]); the grid of
     * folder Cam opened as the folder list opens it.
     */
    private fun openGrid(paid: Boolean = false) {
        StorageFiles.mount()
        // The mounted root is registered as an external storage directory, so environment lookups
        // resolve to it.
        ShadowEnvironment.addExternalDir(StorageFiles.root.path)
        // The uid is tied to the package and the manage-external-storage op is allowed for that
        // pair, which gives the app all-files access.
        val uid = app.applicationInfo.uid
        shadowOf(app.packageManager).setPackagesForUid(uid, app.packageName)
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, app.packageName, AppOpsManager.MODE_ALLOWED)
        MediaStoreHost.register()
        // The single plan id, premium, matches the product id of the purchase that is owned when
        // paid.
        File(app.filesDir, "remote_config.json").writeText("""{"iap_plan":[{"id":"premium","is_subscription":true}]}""")
        // packageName + "_preferences" is the file getDefaultSharedPreferences opens; commit
        // writes it synchronously, before the splash starts.
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putBoolean("KEY_SP_IS_LANGUAGE_CHOSEN", true).commit()
        if (paid) BillingClient.setOwnedPurchasesForTest("subs", listOf(Purchase("""{"productIds":["premium"]}""", "")))
        // Sizes pair with names by index: a 20, b 30, c 22, e 25, which gives the largest-first
        // order b, e, c, a.
        listOf("a" to 0, "b" to 2, "c" to 2, "e" to 20).forEachIndexed { i, (name, days) ->
            StorageFiles.put("DCIM/Cam/$name.jpg", listOf(20, 30, 22, 25)[i]).setLastModified(ago(days))
        }
        // Same day as b and c but in Pictures, so it appears only under All folders.
        StorageFiles.put("Pictures/d.jpg", 20).setLastModified(ago(2))
        // Runs the image scan to completion over the files just written; empty results are dropped
        // and the list is ordered by name.
        val found = runBlocking { ImageScanner(app).mediaFlow().toList() }.filterNot { it.isEmpty }.sortedBy { it.name }
        BaseViewModel.scannedItems = found
        // Each folder gets its file count and up to three paths; Cam gets 4, and with d the list
        // offers All folders (5).
        BaseViewModel.scannedFolders = found.groupBy { it.folderName }.map { (name, files) -> FolderInfo(name, files.size, files.take(3).map { it.path!! }, MediaType.IMAGE) }
        AppDriver.launch(SplashActivity::class.java)
        // Waits until the splash starts its next activity, which AppDriver.next then creates.
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        main = AppDriver.next() as MainActivity
        (AppDriver.currentScreen(main) as BaseNavigationFragment<*>).navigateTo(R.id.folderFileImageFragment)
        idle(1000)
        tap("Cam (4)")
    }

    /** The billing stand-in's purchases and the purchase state outlive a test: each test starts and leaves them unpaid. */
    @Before
    @After
    fun unpaid() {
        // Runs both before and after each test: no owned subscriptions, and the purchase manager
        // instance is cleared so a new one is built.
        BillingClient.setOwnedPurchasesForTest("subs", emptyList())
        PurchaseManager.instance = null
    }

    /** Each test starts with a fresh process's event bus, where no grid of an earlier test is still registered. */
    @Before
    fun freshEventBus() = EventBus::class.java.getDeclaredField("defaultInstance").run { isAccessible = true; set(null, null) }

    @Test
    fun folderGridShowsDayHeadersNewestFirstWithTheirFiles() {
        openGrid()
        // Three headers, for 0, 2 and 20 days ago, each followed by that day's Cam files.
        assertRows(day(0), "a.jpg", day(2), "b.jpg", "c.jpg", day(20), "e.jpg")
        val width = grid.binding.collection.width
        // Position 0 is a day header and position 1 the first file cell.
        val (header, cell) = (0..1).map { grid.binding.collection.findViewHolderForAdapterPosition(it)!!.itemView.width }
        assertEquals(width, header)
        // A file cell is a third of the list width within 1 px, so files sit three to a row while
        // a header spans the whole row.
        assertEquals(width / 3.0, cell.toDouble(), 1.0)
        back()
        assertTrue(AppDriver.currentScreen(main) is FolderFileImageFragment)
        tap("All folders (5)")
        // d joins the two-days-ago group once all folders are shown.
        assertRows(day(0), "a.jpg", day(2), "b.jpg", "c.jpg", "d.jpg", day(20), "e.jpg")
    }

    @Test
    fun tappingAFileOpensItsPreview() {
        openGrid()
        // Position 4 is c.jpg: header, a, header, b, c.
        tapRow(4, R.id.thumbnail)
        assertTrue("c.jpg" in AppDriver.texts(AppDriver.currentScreen(main)!!.requireView()))
        back()
        assertTrue(AppDriver.currentScreen(main) is ListMediaFragment)
    }

    @Test
    fun aFileDeletedFromThePreviewLeavesTheFolderCountsAndTheReopenedGrid() {
        openGrid()
        tapRow(4, R.id.thumbnail)
        val preview = AppDriver.currentScreen(main) as PreviewFileFragment
        tap(preview.binding.ivDelete)
        // The tap lands on the nearest clickable ancestor of the delete dialog's title.
        tap((preview.childFragmentManager.fragments.single() as FileDeleteDialog).binding!!.titleText)
        // Only c has left the grid.
        assertRows(day(0), "a.jpg", day(2), "b.jpg", day(20), "e.jpg")
        back()
        // The folder counts drop by one: All folders from 5 to 4 and Cam from 4 to 3.
        assertTrue("All folders (4)" in AppDriver.texts(main.window.decorView))
        tap("Cam (3)")
        assertRows(day(0), "a.jpg", day(2), "b.jpg", day(20), "e.jpg")
    }

    @Test
    fun dayFilterKeepsTheLastSevenDaysOrThePickedDay() {
        openGrid()
        // Files from 0 and 2 days ago pass the seven-day filter, but e at 20 days does not.
        tap("Filter"); tap(dialog("Last 7 days")); tap(dialog("OK"))
        assertRows(day(0), "a.jpg", day(2), "b.jpg", "c.jpg")

        tap("Filter"); tap(dialog("Customize"))
        val picker = grid.childFragmentManager.fragments.filterIsInstance<DatePickerDialog>().single().dpvDatePickerDlg
        val save = dialog("Save")
        // December 31 of the last year is not before now, so Save must be disabled exactly when
        // the picker's date lies after now.
        picker.scroll(picker.yearPicker!!, picker.yearPicker!!.maxValue); picker.scroll(picker.monthPicker!!, 11); picker.scroll(picker.dayPicker!!, 31)
        assertEquals(now < picker.calendarCurrent!!.timeInMillis, !save.isEnabled)
        val picked = Calendar.getInstance().apply { timeInMillis = ago(20) }
        // Month values are 0-based, as Calendar.MONTH is, and the day is set last, after its
        // month.
        picker.scroll(picker.yearPicker!!, picked.get(Calendar.YEAR)); picker.scroll(picker.monthPicker!!, picked.get(Calendar.MONTH))
        picker.scroll(picker.dayPicker!!, picked.get(Calendar.DAY_OF_MONTH))
        assertTrue(save.isEnabled)
        tap(save)
        // The picked day keeps only e.
        assertRows(day(20), "e.jpg")
    }

    @Test
    fun aDayPastTheNewMonthsEndIsItsLastDay() {
        val picker = DatePickerView(app)
        val picked = mutableListOf<Date?>()
        picker.setListener(object : DateSelectionListener { override fun onDatePicked(date: Date?) { picked += date } })
        // January 31, then a switch to February, whose month is shorter than that day.
        picker.scroll(picker.monthPicker!!, 0); picker.scroll(picker.dayPicker!!, 31); picker.scroll(picker.monthPicker!!, 1)
        // clear() zeroes the time of day, so the expected value is midnight on February's last day
        // of this year, the 28th or 29th.
        val february = Calendar.getInstance().apply { clear(); set(Calendar.getInstance().get(Calendar.YEAR), 1, 1) }
        february.set(Calendar.DAY_OF_MONTH, february.getActualMaximum(Calendar.DAY_OF_MONTH))
        assertEquals(february.time, picked.last())
        assertEquals(february.get(Calendar.DAY_OF_MONTH), picker.dayPicker!!.value)
    }

    @Test
    fun sortBySizeAndOldestFirstReorderTheGrid() {
        openGrid(paid = true)
        tap("Sort"); tap(dialog("Largest first")); tap(dialog("OK"))
        // Largest first drops the day headers: sizes 30, 25, 22 and 20 give b, e, c, a.
        assertRows("b.jpg", "e.jpg", "c.jpg", "a.jpg")
        tap("Largest first"); tap(dialog("Oldest first")); tap(dialog("OK"))
        // Oldest first reverses the day order and keeps the headers.
        assertRows(day(20), "e.jpg", day(2), "b.jpg", "c.jpg", day(0), "a.jpg")
    }

    @Test
    fun dayHeaderSelectsItsFilesAndSelectAllSelectsEveryFile() {
        openGrid(paid = true)
        // Position 2 is the two-days-ago header; its select-all marks the header together with b
        // and c.
        tapRow(2, R.id.iv_select_all)
        assertRows(day(0), "a.jpg", day(2) + "*", "b.jpg*", "c.jpg*", day(20), "e.jpg")
        // Position 3 is b; unchecking it also unmarks its header, since not every file of that day
        // is still selected.
        tapRow(3, R.id.badge)
        assertRows(day(0), "a.jpg", day(2), "b.jpg", "c.jpg*", day(20), "e.jpg")
        // The toolbar image selects every file and every header.
        tap(grid.binding.image)
        assertRows(day(0) + "*", "a.jpg*", day(2) + "*", "b.jpg*", "c.jpg*", day(20) + "*", "e.jpg*")
    }

    @Test
    fun recoverCopiesTheSelectedFilesAndShowsTheResult() {
        openGrid()
        val photos = File(StorageFiles.root, "Download/AzRecover/AzRecoverImage")
        // A file named a.jpg already in the target folder makes the copy of a take a new name.
        StorageFiles.put("Download/AzRecover/AzRecoverImage/a.jpg", 1)
        // Header 0 selects a, and position 6 is e, which gives two files.
        tapRow(0, R.id.iv_select_all); tapRow(6, R.id.badge)
        tap("Recover(2)")
        idleUntil { AppDriver.currentScreen(main) is ResultFragment }
        val result = AppDriver.currentScreen(main)
        assertTrue(result is ResultFragment)
        assertEquals(1, result!!.requireArguments().getInt("SELECT_TYPE_KEY"))
        val copies = photos.list()!!.sorted()
        // Sorted, "a.jpg" comes before "a_…jpg" because '.' sorts before '_', so index 1 holds the
        // renamed copy of a.
        assertEquals(listOf("a.jpg", "e.jpg"), listOf(copies[0], copies[2]))
        assertTrue(copies[1], Regex("a_\\d{13}\\.jpg").matches(copies[1]))
        // The copy has the source's length, so the content was copied and not just the name.
        assertEquals(File(cam, "a.jpg").length(), File(photos, copies[1]).length())
        // Recovery copies the files, and the Cam originals stay in place.
        assertEquals(listOf("a.jpg", "b.jpg", "c.jpg", "e.jpg"), cam.list()!!.sorted())
    }

    @Test
    fun unpaidUserIsSentToThePaywallAndDeletesNothing() {
        openGrid()
        // Position 1 is a.jpg.
        tapRow(1, R.id.badge)
        tap(grid.binding.image)
        assertTrue(paywallOpened())
        tap("Sort")
        assertTrue(paywallOpened())
        tap("Delete")
        assertTrue(paywallOpened())
        assertTrue(main.isFinishing)
        // No file has left Cam.
        assertEquals(listOf("a.jpg", "b.jpg", "c.jpg", "e.jpg"), cam.list()!!.sorted())
    }

    @Test
    fun aDeleteEventPastTheListsEndIsConsumedAndChangesNothing() {
        openGrid()
        // Index 99 lies past the seven rows of the grid.
        EventBus.getDefault().postSticky(MediaDeletedEvent(99))
        idle(1000)
        assertRows(day(0), "a.jpg", day(2), "b.jpg", "c.jpg", day(20), "e.jpg")
        // The sticky event is removed once handled, so it is not delivered again.
        assertEquals(null, EventBus.getDefault().getStickyEvent(MediaDeletedEvent::class.java))
    }

    @Test
    fun paidUserDeletesTheSelectedFilesAfterConfirming() {
        openGrid(paid = true)
        // Selects b and c together with their header.
        tapRow(2, R.id.iv_select_all)
        tap("Delete")
        tap(dialog("OK"))
        // The emptied day's header goes with its files.
        assertRows(day(0), "a.jpg", day(20), "e.jpg")
        assertEquals(listOf("a.jpg", "e.jpg"), cam.list()!!.sorted())
    }
}

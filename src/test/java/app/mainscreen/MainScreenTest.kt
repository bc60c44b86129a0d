/*
 * Tests the main activity's screens on a simulated 1 GiB volume. The @Before method mounts
 * storage, registers the media provider, grants notifications and writes a photo, a video and a
 * document. Each test launches MainActivity and walks the home tiles, capacity figures, settings
 * rows, language change, update check, the shortcut's path to the system uninstall and the
 * push-message service. Results are read as started intents, dialog fragments, toasts and stored
 * preferences. started() consumes what it returns, so the order of taps and reads matters.
 */
package app.mainscreen

import android.Manifest
import android.app.AlertDialog
import android.app.AppOpsManager
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ShortcutManager
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.dialog.ReviewDialog
import app.folder.ui.InAppUpdatePrompt
import app.media.scan.StorageFiles
import app.update.AppUpdateUtils
import com.google.firebase.messaging.RemoteMessage
import dialog.NoticeDialog
import host.AppDriver
import host.MediaStoreHost
import norririx.vn.mobile.FileRecoveryApplication
import norririx.vn.mobile.R
import norririx.vn.mobile.presenter.capacity.CapacityFragment
import norririx.vn.mobile.presenter.home.HomeFragment
import norririx.vn.mobile.presenter.language.LanguageActivity
import norririx.vn.mobile.presenter.main.MainActivity
import norririx.vn.mobile.presenter.setting.SettingFragment
import norririx.vn.mobile.presenter.shortcut.NoteShortCutActivity
import norririx.vn.mobile.presenter.shortcut.UninstallActivity
import norririx.vn.mobile.presenter.splash.SplashActivity
import norririx.vn.mobile.service.MyFirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast

/** Issue 7: the main screen (home, capacity, settings, update check), the shortcut screens and the push service. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val app get() = AppDriver.app
    /**
     * One GiB as a Float: 1,073,741,824.
     */
    private val GB = 1024f * 1024 * 1024
    /**
     * 11 MiB plus one byte over a GiB is about 0.010742, and the video's 21 MiB plus one byte is
     * about 0.020508; these are the shares the usage view must hold.
     */
    private val imageGb = (11 * 1024 * 1024 + 1) / GB
    private val videoGb = (21 * 1024 * 1024 + 1) / GB

    /** A 1 GiB volume, half used, with all-files access; an 11 MB photo, a 21 MB video and a document on it. */
    @Before
    fun storage() {
        MediaStoreHost.register()
        StorageFiles.mount()
        ShadowEnvironment.addExternalDir("emulated")
        // With Robolectric's 4096-byte blocks, 262144 blocks make 1 GiB, and 131072 free and
        // available blocks make half of it.
        ShadowStatFs.registerStats(StorageFiles.root, 262144, 131072, 131072)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        StorageFiles.put("DCIM/a.jpg", 11 * 1024)
        StorageFiles.put("Movies/m.mp4", 21 * 1024)
        StorageFiles.put("Documents/d.pdf")
    }

    private fun open() = AppDriver.launch(MainActivity::class.java)
    /**
     * Read on each access, so it follows navigation.
     */
    private val MainActivity.screen get() = AppDriver.currentScreen(this)
    private val MainActivity.nav
        get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    /**
     * Idles after the click so the resulting navigation or dialog is in place before the next
     * check.
     */
    private fun MainActivity.tap(view: View) = view.performClick().also { AppDriver.idle() }
    /**
     * Consumes the intent, so a second call returns the next start or null.
     */
    private fun started(): Intent? = shadowOf(app).nextStartedActivity

    @Test
    fun mainOpensOnHomeWithTheFirstRunNotice() {
        val main = open()
        val home = main.screen as HomeFragment
        assertTrue(home.binding!!.imageSecond.isShown)
        val notice = home.childFragmentManager.findFragmentByTag("NoticeDialog") as NoticeDialog
        // The positive button of the notice stores the accepted flag in the app's preferences.
        main.tap((notice.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
        assertTrue(FileRecoveryApplication.prefs.isNoticeAccepted)
    }

    @Test
    fun homeShowsStorageFiguresOfTheFilesOnStorage() {
        val home = open().screen as HomeFragment
        // 131072 used blocks of 262144 give 0.50 of 1.00 GB.
        assertTrue("0.50 GB used of 1.00 GB" in AppDriver.texts(home.requireView()))
        val shares = home.binding!!.usageView.usageData
        // Order: images, videos, the rest of the used half (about 0.469), then free space at 0.5,
        // each within 1e-6.
        listOf(imageGb, videoGb, 0.5f - imageGb - videoGb, 0.5f).forEachIndexed { i, share -> assertEquals(share, shares[i], 1e-6f) }
    }

    @Test
    fun homeWithoutStorageAccessHidesTheFigures() {
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ERRORED)
        val home = open().screen as HomeFragment
        assertFalse(home.binding!!.rootLayout.isShown)
    }

    @Test
    fun homeTilesReachTheirScreens() {
        val main = open()
        val b = (main.screen as HomeFragment).binding!!
        // Each tile is clicked and its destination compared, then the back stack is popped so the
        // next tile starts from home.
        mapOf(b.layoutFirst to R.id.scanningImageFragment, b.layoutSecond to R.id.scanningVideoFragment,
            b.layoutThird to R.id.scanningFileOtherFragment, b.imageFirst to R.id.settingFragment).forEach { (tile, screen) ->
            tile.performClick()
            assertEquals(screen, main.nav.currentDestination!!.id)
            main.nav.popBackStack()
        }
        b.imageSecond.performClick()
        // This tile leaves the nav graph and starts the subscription activity.
        assertEquals("norririx.vn.mobile.sub.SubscriptionActivity", started()!!.component!!.className)
    }

    @Test
    fun capacityShowsTheSameFigures() {
        val main = open()
        main.tap((main.screen as HomeFragment).binding!!.rootLayout)
        val capacity = main.screen as CapacityFragment
        // Rounded to two places: 0.0107 shows as 0.01, 0.0205 as 0.02, and the rest, about 0.4697,
        // as 0.47.
        assertEquals(listOf("0.50 GB used of 1.00 GB", "Images", "1 files", "0.01 GB", "Videos", "1 files", "0.02 GB",
            "Other files", "1 files", "0.47 GB"), AppDriver.texts(capacity.requireView()))
        main.tap(capacity.binding!!.iconView)
        assertTrue(main.screen is HomeFragment)
    }

    @Test
    fun settingsRowsDoTheirActions() {
        val main = open()
        main.tap((main.screen as HomeFragment).binding!!.imageFirst)
        val settings = main.screen as SettingFragment
        val b = settings.binding
        assertFalse(b.item2.root.isShown)
        main.tap(b.item1.container)
        started()!!.let {
            assertEquals(LanguageActivity::class.java.name, it.component!!.className)
            assertTrue(it.getBooleanExtra("IS_SETTING_KEY", false))
        }
        main.tap(b.item5.container)
        // The started intent is a chooser, and the share itself is carried in its EXTRA_INTENT.
        val share = started()!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=norririx.vn.mobile"))
        main.tap(b.item6.container)
        started()!!.let { assertEquals(Intent.ACTION_VIEW to app.getString(R.string.privacy_policy_url), it.action to it.dataString) }
        main.tap(b.item4.container)
        assertEquals("market://details?id=norririx.vn.mobile", started()!!.dataString)
        main.tap(b.item3.container)
        assertNotNull(settings.childFragmentManager.findFragmentByTag("ReviewDialog") as ReviewDialog)
    }

    @Test
    fun settingsLanguageListsEachOnceAndTheConfirmedPickIsSavedAndApplied() {
        val main = open()
        main.tap((main.screen as HomeFragment).binding!!.imageFirst)
        main.tap((main.screen as SettingFragment).binding.item1.container)
        val language = AppDriver.next() as LanguageActivity
        val names = AppDriver.texts(language.window.decorView)
        // The language list starts at index 1; English and Hindi come first, each listed once.
        assertEquals(listOf("English", "हिन्दी"), names.subList(1, 3))
        // The click goes to the row, which is the text's parent.
        AppDriver.viewWithText(language.window.decorView, "Español")!!.let { (it.parent as View).performClick() }
        AppDriver.idle(2000)
        // Confirming finishes the language screen and starts a new MainActivity.
        language.findViewById<View>(R.id.button).performClick()
        assertTrue(language.isFinishing)
        val restarted = AppDriver.next() as MainActivity
        assertEquals("es", FileRecoveryApplication.prefs.getCurrentLanguage().code)
        // The restarted activity's configuration carries the saved language.
        assertEquals("es", restarted.resources.configuration.locales[0].language)
    }

    @Test
    fun settingsShareAndRateNeedANetwork() {
        val main = open()
        main.tap((main.screen as HomeFragment).binding!!.imageFirst)
        // Removes the active network before share and rate are tapped.
        shadowOf(app.getSystemService(android.net.ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val settings = main.screen as SettingFragment
        main.tap(settings.binding.item5.container)
        main.tap(settings.binding.item3.container)
        // Neither share nor rate started anything; a toast reports the missing network instead.
        assertNull(started())
        assertNull(settings.childFragmentManager.findFragmentByTag("ReviewDialog"))
        assertEquals(app.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun updateCheckWithNoUpdateLeavesTheMainScreen() {
        // The remote "update_app" style asks for a forced update; Play answers with no update (no Play Store here).
        val update = InAppUpdatePrompt.getInstance(Robolectric.buildActivity(android.app.Activity::class.java).get())
        // The mode is set on the shared instance before launch and reset afterwards, so later
        // tests do not see a forced update.
        update.mode = "force_update"
        // Cleared so the check below shows that the launch created a new manager.
        AppUpdateUtils.appUpdateManager = null
        val main = open()
        AppDriver.idle(1000)
        update.mode = ""
        assertNotNull(AppUpdateUtils.appUpdateManager)
        // With no update available, the forced mode neither finishes the activity nor starts
        // another.
        assertFalse(main.isFinishing)
        assertTrue(main.screen is HomeFragment)
        assertNull(started())
    }

    @Test
    fun shortcutUninstallReachesTheSystemUninstall() {
        val shortcut = open().getSystemService(ShortcutManager::class.java).dynamicShortcuts.single()
        assertEquals("all_in_one_recovery", shortcut.id)
        // Discards whatever main started, so later reads see only the shortcut's starts.
        started()
        AppDriver.launch(SplashActivity::class.java, shortcut.intent!!)
        // Six seconds of looper time let the splash move on to its next screen.
        AppDriver.idle(6000)
        val note = AppDriver.next() as NoteShortCutActivity
        note.binding!!.secondText.performClick()
        val uninstall = AppDriver.next() as UninstallActivity
        uninstall.binding!!.label3.performClick()
        // ACTION_DELETE with a package URI is the system uninstall request.
        started()!!.let { assertEquals(Intent.ACTION_DELETE to "package:norririx.vn.mobile", it.action to it.dataString) }
    }

    @Test
    fun receivedMessagePostsANotificationThatOpensSplash() {
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        // The first message carries notification fields; the second carries only data.
        service.onMessageReceived(RemoteMessage(bundleOf("gcm.notification.title" to "T", "gcm.notification.body" to "B")))
        service.onMessageReceived(RemoteMessage(bundleOf("key" to "data only")))
        // single() shows the data-only message posted no notification.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // The notification's content intent leads to SplashActivity.
        assertEquals(SplashActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component!!.className)
    }
}

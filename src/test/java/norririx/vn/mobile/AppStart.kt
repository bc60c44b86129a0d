/*
 * One long scripted run. It first seeds the host: the MediaStore provider, storage holding three
 * files, all-files access refused, and a local config file. From then on, screen holds the
 * activity in front, next() replaces it when the app starts another, tap() clicks and waits, and
 * show() prints each new screen. Waits mix Thread.sleep with looper idling because some work
 * finishes on other threads. The order of steps matters: access is switched to allowed before the
 * settings result comes back, and the day row is found by today's date.
 */
package norririx.vn.mobile

import android.app.Activity
import android.app.AppOpsManager
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.media.scan.StorageFiles
import host.AppDriver
import host.MediaStoreHost
import java.io.File
import norririx.vn.mobile.presenter.onboarding.OnBoardingActivity
import norririx.vn.mobile.presenter.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The README's start command: the app from its launcher activity as a first-time user goes through it, each
 * screen reached printed with its texts. The device holds a few photos; all-files access is not given yet; the
 * remote config shows the paywall after onboarding. Through language, onboarding, permission and paywall to
 * the main screen, then one photo scan from home to the recovered list.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    private val app = AppDriver.app
    /**
     * The activity in front; only next() replaces it, and tap and show read it.
     */
    private lateinit var screen: Activity

    @Test
    fun start() {
        MediaStoreHost.register()
        StorageFiles.mount()
        // The arguments are total, free and available block counts; free equals available, so no
        // blocks are held back.
        ShadowStatFs.registerStats(StorageFiles.root, 16 * 262144, 9 * 262144, 9 * 262144) // 16 GiB, 9 GiB free
        listOf("DCIM/Camera/IMG_0001.jpg", "DCIM/Camera/IMG_0002.jpg", "Pictures/Screenshots/shot.png").forEach { StorageFiles.put(it, 20) }
        // Refused at first so the flow stops at the storage permission screen; it is switched to
        // allowed at the settings step below.
        allFilesAccess(AppOpsManager.MODE_IGNORED)
        // Written before the splash starts, so the run already has this config when the first
        // screen appears.
        File(app.filesDir, "remote_config.json").writeText(
            """{"SUB_SCREEN_CONFIG": {"show_after_onboarding": true}, "iap_plan": [{"id": "premium_monthly", "is_subscription": true}]}"""
        )

        screen = AppDriver.launch(SplashActivity::class.java)
        show()
        next() // language
        tap("English")
        tap(screen.findViewById(R.id.button))
        next() // onboarding
        val onboarding = screen as OnBoardingActivity
        // Two Next taps move from page 0 to the last page, 2.
        repeat(2) { tap(onboarding.binding.btnNext) }
        tap(onboarding.binding.primaryLabel) // "Get started"
        next() // storage permission: Continue opens the system's all-files access page, where the user allows it
        tap(screen.findViewById(R.id.btn_continue))
        // Taking the settings intent off the queue keeps next() from launching it, and the intent
        // doubles as the request the result answers.
        val settings = shadowOf(app).nextStartedActivity
        // Switched before the result is delivered, so whatever the screen checks on return sees
        // access given.
        allFilesAccess(AppOpsManager.MODE_ALLOWED)
        shadowOf(screen).receiveResult(settings, Activity.RESULT_OK, null)
        AppDriver.idle(1000)
        next() // paywall
        tap(screen.findViewById(R.id.btn_close))
        next() // main screen, on home

        tap("Images") // scan screen, then the progress screen when the count is done
        // 100 rounds of 20 ms sleep and 100 ms idle: about 2 s of real time and 10 s of looper
        // time for the scan.
        repeat(100) { Thread.sleep(20); AppDriver.idle(100) }
        show()
        tap(screen.findViewById(R.id.bt_back)) // scan complete
        tap("Photo scan complete") // folder list
        // Two of the three files sit in DCIM/Camera, hence the count 2; shot.png is in another
        // folder.
        tap("Camera (2)") // the folder's photos, by day
        // The files were just written, so they fall under today's header, whose parent row holds
        // the select-all icon; the !! fails if that header is missing.
        val day = AppDriver.viewWithText(screen.window.decorView, DATE_FORMAT.format(Date()))!!.parent as View
        tap(day.findViewById(R.id.iv_select_all)) // the day's photos
        // The restore label followed by the selected count: (2) for the two Camera photos.
        tap(app.getString(R.string.btn_restore_during_recovery) + "(2)")
        // 50 rounds: about 1 s of real time and 5 s of looper time.
        repeat(50) { Thread.sleep(20); AppDriver.idle(100) }
        show() // result
        tap(app.getString(R.string.view_recovered_files))
        repeat(50) { Thread.sleep(20); AppDriver.idle(100) }
        show() // recovered files
    }

    /**
     * Sets the app-op mode for this app's uid and package on the shadow AppOpsManager.
     */
    private fun allFilesAccess(mode: Int) = shadowOf(app.getSystemService(AppOpsManager::class.java))
        .setMode(92 /* OP_MANAGE_EXTERNAL_STORAGE */, app.applicationInfo.uid, app.packageName, mode)

    /**
     * The last screen printed; it is compared by identity, so a new instance of the same class
     * prints again.
     */
    private var shown: Any? = null

    /** Prints the screen shown (the activity, or the fragment its navigation host shows) when it changed. */
    private fun show() {
        val main = screen as? FragmentActivity
        // Only an activity with a navigation host has a fragment screen; otherwise the activity
        // itself is the screen.
        val fragment = if (main?.findViewById<View>(R.id.nav_host_fragment) != null) AppDriver.currentScreen(main) else null
        if ((fragment ?: screen) !== shown) AppDriver.print(screen, fragment)
        shown = fragment ?: screen
    }

    /** Moves on to the activity the app starts (the config fetch answers on another thread, so real time passes too). */
    private fun next() {
        // Polls up to 100 times with a 50 ms sleep and 200 ms of looper time each, so at most 5 s
        // real and 20 s of looper time before failing.
        repeat(100) {
            // peek leaves the intent queued, so AppDriver.next can take and launch it.
            if (shadowOf(app).peekNextStartedActivity() != null) {
                screen = AppDriver.next()!!
                show()
                return
            }
            Thread.sleep(50)
            AppDriver.idle(200)
        }
        error("no next screen after ${screen.javaClass.simpleName}")
    }

    private fun tap(text: String) {
        var view: View = AppDriver.viewWithText(screen.window.decorView, text) ?: error("no \"$text\" on screen")
        // Text often sits inside a clickable row, so this climbs to the nearest ancestor with a
        // click listener; it throws if none is clickable.
        while (!view.hasOnClickListeners()) view = view.parent as View
        tap(view)
    }

    private fun tap(view: View) {
        view.performClick()
        // 1500 ms lets delayed work posted by the click run; show then catches fragment changes
        // within the same activity, while activity changes are left to next().
        AppDriver.idle(1500)
        show()
    }

    private companion object {
        /**
         * English months, matching the language chosen at the start of the run.
         */
        val DATE_FORMAT = SimpleDateFormat("MMMM d, yyyy", Locale.ENGLISH)
    }
}

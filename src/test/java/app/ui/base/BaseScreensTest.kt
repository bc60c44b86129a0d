/*
 * Checks two base behaviours inside a running MainActivity. navigateWithData passes its pairs as
 * destination arguments, and navigateUp goes back. A dialog opens with its config and closes when
 * its content view is clicked. `openMain` registers the media store host and launches the activity
 * before each test, so each one starts on the home screen.
 */
package app.ui.base

import android.app.Dialog
import androidx.core.os.bundleOf
import app.dialog.InfoDialog
import host.AppDriver
import host.MediaStoreHost
import norririx.vn.mobile.R
import norririx.vn.mobile.presenter.capacity.CapacityFragment
import norririx.vn.mobile.presenter.home.HomeFragment
import norririx.vn.mobile.presenter.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseScreensTest {
    private lateinit var activity: MainActivity

    @Before
    fun openMain() {
        MediaStoreHost.register()
        activity = AppDriver.launch(MainActivity::class.java)
    }

    @Test
    fun navigationFragmentNavigatesWithArgumentsAndBack() {
        val home = AppDriver.currentScreen(activity) as HomeFragment
        // The dialogFragmentPlatform destination shows CapacityFragment, which the pair must reach
        // as its scan_type argument.
        home.navigateWithData(R.id.dialogFragmentPlatform, "scan_type" to "scan_photo")
        AppDriver.idle()
        val capacity = AppDriver.currentScreen(activity) as CapacityFragment
        assertEquals("scan_photo", capacity.requireArguments().getString("scan_type"))

        capacity.navigateUp()
        AppDriver.idle()
        assertTrue(AppDriver.currentScreen(activity) is HomeFragment)
    }

    @Test
    fun dialogShowsWithItsConfigAndDismisses() {
        val dialog = InfoDialog()
        dialog.show(activity.supportFragmentManager, "info")
        AppDriver.idle()
        // requireDialog throws if the fragment has no dialog.
        val window: Dialog = dialog.requireDialog()
        assertTrue(window.isShowing)
        assertTrue(dialog.dialogConfig.cancelOnTouchOutside)

        // the content view closes it
        dialog.requireView().findViewById<android.view.View>(R.id.content).performClick()
        // Idling lets the dismissal run before isShowing is read.
        AppDriver.idle()
        assertFalse(window.isShowing)
    }
}

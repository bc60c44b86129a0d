/*
 * Robolectric tests of the start flow. Most tests begin with host(), which clears the billing
 * singleton, writes the config, mounts storage and refuses all-files access. Each test then
 * launches one screen and asserts which activity the app starts next. next() polls the
 * started-activity queue with real sleeps between looper runs, and tap() clicks and then idles for
 * two seconds. Config holders are static and outlive a test, so resetConfig puts them back after
 * every test.
 */
package norririx.vn.mobile.presenter

import adsconfig.AdsConfig
import adsconfig.AdsConfigHolder
import adsconfig.AppConfig
import adsconfig.AppConfigHolder
import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.provider.Settings
import android.view.View
import app.ads.AppOpenManager
import app.ads2.AdsController
import app.purchase.PurchaseManager
import host.AppDriver
import host.MediaStoreHost
import java.io.File
import norririx.vn.mobile.FileRecoveryApplication
import norririx.vn.mobile.R
import norririx.vn.mobile.presenter.language.LanguageActivity
import norririx.vn.mobile.presenter.main.MainActivity
import norririx.vn.mobile.presenter.onboarding.OnBoardingActivity
import norririx.vn.mobile.presenter.permission.PermissionActivity
import norririx.vn.mobile.presenter.shortcut.NoteShortCutActivity
import norririx.vn.mobile.presenter.splash.SplashActivity
import norririx.vn.mobile.sub.SubscriptionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

/** The start (issue 6): splash, language, onboarding, storage permission and paywall, from the manifest's Application. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = AppDriver.app

    /** A fresh process's billing state, the remote config source [config], storage mounted, all-files access refused (Robolectric has no external dir and allows every app op). */
    private fun host(config: String = "{}") {
        // The static instance would otherwise carry over from an earlier test in the same JVM.
        PurchaseManager.instance = null
        // The default "{}" writes an empty object, so no key is set.
        File(app.filesDir, "remote_config.json").writeText(config)
        MediaStoreHost.register()
        ShadowEnvironment.addExternalDir("emulated")
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(92 /* OP_MANAGE_EXTERNAL_STORAGE */, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_IGNORED)
    }

    /** The splash started with [intent] and the screen it hands over to. */
    private fun splash(intent: Intent = Intent(app, SplashActivity::class.java)): Activity {
        // The splash itself is discarded; only the screen it hands over to is returned.
        AppDriver.launch(SplashActivity::class.java, intent)
        return next()
    }

    /** The next screen; the config fetch runs on another thread, so it is given real time too. */
    private fun next(): Activity {
        // Up to 100 rounds of 50 ms real sleep and 200 ms of looper time: at most 5 s real and 20
        // s of looper time before failing.
        repeat(100) {
            // peek leaves the intent queued for AppDriver.next to take and launch.
            if (shadowOf(app).peekNextStartedActivity() != null) return AppDriver.next()!!
            Thread.sleep(50)
            AppDriver.idle(200)
        }
        error("no next screen")
    }

    private fun tap(view: View) {
        view.performClick()
        // Two seconds of looper time, so delayed work posted by the click runs before the test
        // asserts.
        AppDriver.idle(2000)
    }

    /** Later tests start from the in-app config, as a fresh process would. */
    @After
    fun resetConfig() {
        // Fresh default objects, so config applied by one test's splash does not reach the next
        // test.
        AppConfigHolder.appConfig = AppConfig()
        AdsConfigHolder.adsConfig = AdsConfig()
    }

    @Test
    fun applicationFromTheManifestSetsItsPreferencesAndAdConfig() {
        // Same object, not merely equal: the manifest's Application set the static prefs from its
        // own preferences.
        assertSame((app as FileRecoveryApplication).sharedPreferences, FileRecoveryApplication.prefs)
        assertSame(app, AdsController.getInstance().adConfig.application)
        assertTrue(SubscriptionActivity::class.java in AppOpenManager.getInstance().disabledActivities)
    }

    @Test
    fun firstStartWithConfigKeysMissingGoesFromSplashToLanguage() {
        // Only ads_enable is set, so the flow takes its path for missing keys and, with no
        // language chosen, goes to the language screen.
        host("""{"ads_enable": true}""")
        assertTrue(splash() is LanguageActivity)
    }

    @Test
    fun confirmedLanguageIsSavedLeadsToOnboardingAndARestartSkipsIt() {
        host()
        val screen = AppDriver.launch(LanguageActivity::class.java)
        // The text's parent is tapped, since the row rather than the label takes the click.
        tap(AppDriver.viewWithText(screen.window.decorView, "Français")!!.parent as View)
        tap(screen.findViewById(R.id.button))
        val onboarding = next()
        assertTrue(onboarding is OnBoardingActivity)
        assertEquals("fr", FileRecoveryApplication.prefs.getCurrentLanguage().code)
        // The choice is both saved as "fr" and applied to the next activity's locale.
        assertEquals("fr", onboarding.resources.configuration.locales[0].language)
        // A second splash in the same process now goes straight to MainActivity.
        assertTrue(splash() is MainActivity)
    }

    @Test
    fun onboardingLastPageLeadsToPermissionScreenWithoutStorageAccess() {
        host()
        val onboarding = AppDriver.launch(OnBoardingActivity::class.java)
        // Two taps reach the last page, index 2.
        repeat(2) { tap(onboarding.binding.btnNext) }
        // the last page disables the button for its countdown; leaving it before the end enables it again
        val pager = onboarding.binding.viewPager
        // Reaching page 2 starts the countdown and returning to 1 leaves it, so after the idle the
        // label must be enabled.
        listOf(1, 2, 1).forEach { pager.currentItem = it }
        AppDriver.idle(2000)
        assertTrue(onboarding.binding.primaryLabel.isEnabled)
        pager.currentItem = 2
        // The idle lets the countdown run out before the label text is checked.
        AppDriver.idle(2000)
        assertEquals(app.getString(R.string.btn_get_started), onboarding.binding.primaryLabel.text.toString())
        tap(onboarding.binding.primaryLabel)
        assertTrue(next() is PermissionActivity)
    }

    @Test
    fun permissionContinueAsksForStorageAccessAndSkipGoesOn() {
        host()
        val screen = AppDriver.launch(PermissionActivity::class.java)
        tap(screen.findViewById(R.id.btn_continue))
        // Taken off the queue, so the later peek shows that no other activity was started.
        val ask = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, ask.action)
        // A cancelled result must start nothing by itself.
        shadowOf(screen).receiveResult(ask, Activity.RESULT_CANCELED, null)
        assertNull(shadowOf(app).peekNextStartedActivity())
        // Skip moves on even though access stays refused.
        tap(screen.findViewById(R.id.tv_skip))
        assertTrue(next() is MainActivity)
    }

    @Test
    fun paywallBuyLeavesTheUserUnpaidAndCloseReachesMain() {
        host("""{"SUB_SCREEN_CONFIG": {"show_after_splash": true}, "iap_plan": [{"id": "premium", "is_subscription": true}]}""")
        // commit writes synchronously, so the splash that follows already sees the language as
        // chosen.
        FileRecoveryApplication.prefs.preferences.edit().putBoolean("KEY_SP_IS_LANGUAGE_CHOSEN", true).commit()
        val paywall = splash()
        assertTrue(paywall is SubscriptionActivity)
        tap(paywall.findViewById(R.id.btn_subscription))
        // The buy tap completes no purchase here, so the user stays unpaid and no screen opens.
        assertFalse(PurchaseManager.getInstance().isPurchased)
        assertNull(shadowOf(app).peekNextStartedActivity())
        tap(paywall.findViewById(R.id.btn_close))
        assertTrue(next() is MainActivity)
    }

    @Test
    fun shortcutExtraReachesNoteShortCut() {
        host()
        assertTrue(splash(Intent(app, SplashActivity::class.java).putExtra("IS_NAVIGATE_FROM_SHORT_CUT", true)) is NoteShortCutActivity)
    }
}

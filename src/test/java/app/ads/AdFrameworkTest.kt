/*
 * Robolectric tests that drive the ad, remote-config and billing code on the main looper. Setup
 * resets every shared singleton and deletes the local remote-config file, so each test starts from
 * defaults. Tests feed JSON through fetchRemoteConfig, then advance the looper with idle or
 * idleFor to run posted work and timeouts. Several tests also set network or process-lifecycle
 * state by hand before calling the code.
 */
package app.ads

import adconfig.AdConfig
import adconfig.AdConfigHolder
import adconfig.AdFeatureFlags
import adrepository.AdRegistry
import adsconfig.AdsConfig
import adsconfig.AdsConfigHolder
import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.admodel.InterstitialAdItem
import app.ads.remoteconfig.AdsConfigFetchCoroutine
import app.ads.remoteconfig.FirebaseHolder
import app.ads2.AdsController
import app.ads3.AdCache
import app.ads3.InterstitialAdHelper
import app.ads3.InterstitialAds
import app.ads3.NativeAdManager
import app.ads3.emitNoAd
import app.ads3.showAd
import app.purchase.PurchaseManager
import appcontext.AppContextHolder
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams.Product
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import java.io.File
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The ad, remote-config and billing framework on the stand-ins: ads never fill, billing stays unpaid. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdFrameworkTest {
    /**
     * The Robolectric application, used as the context for every singleton below.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    private val mainLooper get() = shadowOf(Looper.getMainLooper())

    @Before
    fun startAsTheApplicationDoes() {
        // Singletons outlive a single test in the same process, so each is reset here; otherwise a
        // flag set by one test leaks into the next.
        AppContextHolder.context = app
        AdsController.getInstance().context = app
        AdsController.getInstance().adConfig = AdConfig().apply { application = app }
        AdRegistry.adRepository = AdCache()
        AdRegistry.adDisplayStrategy = AdConfigHolder()
        AdsConfigHolder.adsConfig = AdsConfig()
        PurchaseManager.instance = null
        // Removes a file an earlier test wrote, so fetchRemoteConfig(null) runs with no file at
        // all.
        File(app.filesDir, "remote_config.json").delete()
    }

    /** Puts [json] in the remote-config stand-in's local source and runs the app's fetch and parse. */
    private fun fetchRemoteConfig(json: String?) {
        // null writes nothing and leaves whatever file is there, which setup has removed.
        json?.let { File(app.filesDir, "remote_config.json").writeText(it) }
        var finished = false
        // Launched on Main, whose work runs on the main looper; the idle below runs it, and the
        // assert requires the fetch to finish within that one idle.
        CoroutineScope(Dispatchers.Main).launch { finished = AdsConfigFetchCoroutine(FirebaseHolder)() }
        mainLooper.idle()
        assertTrue(finished)
    }

    @Test
    fun remoteConfigParseSetsFlagsFromTheLocalSourceAndKeepsDefaultsForMissingKeys() {
        // With no source, the interstitial keeps its default, off.
        fetchRemoteConfig(null)
        assertFalse(AdFeatureFlags.AdSettings.interstitialAd.isEnabled)

        fetchRemoteConfig("""{"ads_enable": true, "inter_all": {"ad_id": "inter-1", "is_enable": true},
            "native_scan_done": {"ad_id": "native-1", "is_enable": true}, "native_all": {"ad_id": "native-2", "is_enable": false},
            "SELECTED_CURRENT_LANGUAGE": true, "is_show_native_home": true}""")
        // inter_all sets interstitialAd, native_scan_done sets nativeAd, and native_all sets
        // nativeAdView, as the asserts pair them.
        assertTrue(AdFeatureFlags.AdSettings.interstitialAd.isEnabled)
        assertEquals("inter-1", AdFeatureFlags.AdSettings.interstitialAd.adUnitId())
        assertTrue(AdFeatureFlags.AdSettings.nativeAd.isEnabled)
        // native_all came with is_enable false, so its flag is off even while ads_enable is true.
        assertFalse(AdFeatureFlags.AdSettings.nativeAdView.isEnabled)
        assertTrue(AdFeatureFlags.selectedCurrentLanguage)
        // is_show_native_home lands in the preferences, not in AdFeatureFlags.
        assertTrue(prefs.PreferencesProvider.get().showNativeHome)
        // Keys missing from the source keep the app's defaults.
        assertFalse(AdFeatureFlags.AdSettings.languageNative.isEnabled)
        assertFalse(AdFeatureFlags.appOpenSettings.isEnabled)
        assertTrue(prefs.PreferencesProvider.get().shouldAskNotificationPermission)

        // ads_enable is the master switch.
        fetchRemoteConfig("""{"ads_enable": false, "inter_all": {"ad_id": "inter-1", "is_enable": true}}""")
        // The same enabled inter_all entry as before is now off, because ads_enable is false.
        assertFalse(AdFeatureFlags.AdSettings.interstitialAd.isEnabled)
    }

    @Test
    fun interstitialThatNeverFillsStillRunsTheCallbackOnce() {
        fetchRemoteConfig("""{"ads_enable": true, "inter_all": {"ad_id": "inter-never-fills", "is_enable": true},
            "inter_config_common": {"max_show_count": 3}}""")
        // Internet capability is set on the active network before the show, so the helper sees a
        // connected device.
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        var calls = 0
        InterstitialAds.show(activity, AdFeatureFlags.AdSettings.interstitialAd) { calls++ }
        // Six seconds of posted work run, and the callback is expected by then although no ad ever
        // loads.
        mainLooper.idleFor(Duration.ofSeconds(6))
        assertEquals(1, calls)
        // getLatestDialog must return a dialog opened by the show, and it must be closed by now.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // Another 30 s lets any late timer fire; the count must still be one.
        mainLooper.idleFor(Duration.ofSeconds(30))
        assertEquals(1, calls)
    }

    @Test
    fun nativeAdPlaceholderHidesItsShimmerWhenTheLoadFails() {
        fetchRemoteConfig("""{"ads_enable": true, "native_all": {"ad_id": "native-never-fills", "is_enable": true}}""")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity)
        val shimmer = ShimmerFrameLayout(activity)

        NativeAdManager.preloadNativeAd(activity, AdFeatureFlags.AdSettings.nativeAdView, container, shimmer)
        // The load runs on the IO dispatcher; its no-fill answer comes on the main looper.
        for (i in 0 until 200) {
            mainLooper.idle()
            if (shimmer.visibility == View.GONE) break
            Thread.sleep(10)
        }
        // The unit's loading entry remains, set to false; a removed entry would read null and
        // fail.
        assertEquals(false, NativeAdManager.adRepository.loadingFlags["native-never-fills"])
        assertEquals(View.GONE, shimmer.visibility)
        // Both the shimmer animation and the ad container are hidden, so the slot takes no space.
        assertFalse(shimmer.isShimmerStarted)
        assertEquals(View.GONE, container.visibility)
    }

    /** An ad object as a network hands out after a fill; the stand-ins never make one. */
    private class FilledAppOpenAd : AppOpenAd() {
        /**
         * Every method is a no-op, so show fires no callbacks.
         */
        override fun getFullScreenContentCallback(): FullScreenContentCallback? = null
        override fun setFullScreenContentCallback(callback: FullScreenContentCallback?) {}
        override fun setOnPaidEventListener(listener: OnPaidEventListener?) {}
        override fun show(activity: Activity) {}
    }

    /**
     * Like FilledAppOpenAd, with a fixed ad unit id.
     */
    private class FilledInterstitial : InterstitialAd() {
        override fun getAdUnitId() = "inter-filled"
        override fun getFullScreenContentCallback(): FullScreenContentCallback? = null
        override fun setFullScreenContentCallback(callback: FullScreenContentCallback?) {}
        override fun setOnPaidEventListener(listener: OnPaidEventListener?) {}
        override fun show(activity: Activity) {}
    }

    @Test
    fun resumeAdOlderThanFourHoursIsDroppedAndLoadedAnew() {
        // Built directly rather than through app startup, with the application and both unit ids
        // set by hand.
        val manager = AppOpenManager()
        manager.application = app
        manager.adUnitId = "open-hf"
        manager.adUnitIdFallback = "open-normal"
        manager.adHf = FilledAppOpenAd()
        // The load time is set five hours back, beyond the four-hour limit in the test name.
        manager.hfLoadTime = System.currentTimeMillis() - Duration.ofHours(5).toMillis()
        manager.loadAd()
        // loadAd drops the stale ad at once and starts loading the primary unit.
        assertNull(manager.adHf)
        assertTrue(manager.loadingHf)
        mainLooper.idle()
        // Once the looper runs, no load of either unit is still marked in progress.
        assertFalse(manager.loadingHf || manager.loadingNormal)
    }

    @Test
    fun resumeAdWithNoAdLoadedStillTellsAWaitingCallerItIsDismissed() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val manager = AppOpenManager()
        manager.onActivityStarted(activity)
        var dismissed = 0
        manager.fullScreenCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() { dismissed++ }
        }
        // Asks for the dismiss callback even though no ad is shown.
        manager.notifyOnDismiss = true
        // The app is in the foreground.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        // STARTED makes the app count as foreground. finally puts it back to CREATED, so later
        // tests, such as the background interstitial one, start in the background.
        process.currentState = Lifecycle.State.STARTED
        try {
            manager.showAdIfAvailable()
        } finally {
            process.currentState = Lifecycle.State.CREATED
        }
        // Exactly one dismiss, although no ad was ever shown.
        assertEquals(1, dismissed)
    }

    @Test
    fun interstitialShownWhileTheAppIsInTheBackgroundStillRunsTheCallback() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Precondition: the process is not resumed, so the app counts as in the background.
        assertFalse(ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
        val helper = InterstitialAdHelper(AdFeatureFlags.AdSettings.interstitialConfig, AdFeatureFlags.AdSettings.interstitialAd)
        // An ad is placed in the helper's state directly, so no load is needed.
        helper.state.interstitialAd = InterstitialAdItem().apply { setInterstitialAd(FilledInterstitial()) }
        var calls = 0
        // The count is checked without idling the looper, so forceShow must call back
        // synchronously.
        helper.forceShow(activity) { calls++ }
        assertEquals(1, calls)
    }

    @Test
    fun showAdWaitingOnTheFlowClosesWhenNoAdComes() {
        val helper = InterstitialAdHelper(AdFeatureFlags.AdSettings.interstitialConfig, AdFeatureFlags.AdSettings.interstitialAd)
        var closed = 0
        // showAd suspends waiting on the helper's flow; this idle lets it reach that wait before
        // emitNoAd.
        helper.scope.launch { helper.showAd(app) { closed++ } }
        mainLooper.idle()
        helper.scope.launch { helper.emitNoAd() }
        mainLooper.idle()
        // emitNoAd ends the wait, and the close callback runs exactly once.
        assertEquals(1, closed)
    }

    @Test
    fun purchaseCheckAnswersUnpaid() {
        // Each call builds a manager from scratch, with one in-app and one subscription product,
        // and connects billing.
        fun connectBilling(): PurchaseManager {
            PurchaseManager.instance = null
            val manager = PurchaseManager.getInstance()
            manager.inAppItems = arrayListOf(Product.newBuilder().setProductId("remove_ads").setProductType("inapp").build())
            manager.subscriptionItems = arrayListOf(Product.newBuilder().setProductId("premium").setProductType("subs").build())
            // The manager's own listeners are wired in, so the connection and query answers reach
            // it.
            manager.billingClient = BillingClient.newBuilder(app).setListener(manager.purchasesUpdatedListener)
                .enablePendingPurchases().build()
            manager.billingClient.startConnection(manager.billingStateListener)
            mainLooper.idle()
            // Both queries must have answered after a single idle.
            assertTrue(manager.inAppQueried && manager.subsQueried)
            return manager
        }
        assertFalse(connectBilling().isPurchased)

        // The check does read billing: an owned configured product (a test's own purchase) makes it paid.
        BillingClient.setOwnedPurchasesForTest("inapp",
            listOf(Purchase("""{"orderId": "order-1", "productIds": ["remove_ads"], "purchaseToken": "t"}""", "")))
        // The purchase names remove_ads, the configured in-app product, so the freshly built
        // manager reads it as owned.
        assertTrue(connectBilling().isPurchased)
        // Cleared again so the owned purchase does not reach other tests.
        BillingClient.setOwnedPurchasesForTest("inapp", emptyList())
    }
}

/*
 * Loads Google Mobile Ads app open ads and shows them when the app returns to the foreground or
 * when the splash screen asks, with one instance shared through getInstance. The activity
 * callbacks keep the latest started or resumed activity in a weak reference and start a load on
 * each resume outside the ad's own activity. onResume from the process lifecycle passes a chain of
 * gates before calling showAdIfAvailable. Resume ads live in two slots, adHf and adNormal, each
 * with a load time and a loading flag, and adHf wins whenever it is held.
 */
package app.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd

import java.lang.ref.WeakReference
import java.util.Date

import adconfig.AdConfigHolder
import app.dialog.LoadingDialog
import app.ads3.InterstitialAds
import app.purchase.PurchaseManager
import adconfig.AdFeatureFlags.AdSettings
import adcallback.AdCallback as SplashAdCallback
import com.applovin.mediation.ads.MaxAppOpenAd

/**
 * Loads and shows app open ads on app resume and on the splash screen.
 */
class AppOpenManager : DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Resume ad slots; adHf is preferred over adNormal both when checking availability and when
     * showing.
     */
    @JvmField var adNormal: AppOpenAd? = null
    @JvmField var adHf: AppOpenAd? = null
    /**
     * Splash ad slots, read only by showAppOpenSplash, with adSplashHf tried first.
     */
    @JvmField var adSplashNormal: AppOpenAd? = null
    @JvmField var adSplashHf: AppOpenAd? = null
    /**
     * Load times in epoch milliseconds, compared with Date().time; at their default of 0 any held
     * ad counts as expired.
     */
    @JvmField var normalLoadTime: Long = 0
    @JvmField var hfLoadTime: Long = 0
    var adConfig: AdConfigHolder? = null
    /**
     * A non-empty adUnitId sends loads to the adHf slot; otherwise adUnitIdFallback is used for
     * adNormal and must then be non-null.
     */
    @JvmField var adUnitId: String? = null
    @JvmField var adUnitIdFallback: String? = null
    @JvmField var adUnitIdAlt: String? = null
    lateinit var application: Application

    /**
     * Held weakly, so tracking an activity does not keep it alive after it is destroyed.
     */
    var currentActivityRef: WeakReference<Activity>? = null
    /**
     * Entries must be Class objects, since onResume casts each one and compares class names with
     * the current activity.
     */
    val disabledActivities: MutableList<Any?> = ArrayList()
    @JvmField var fullScreenCallback: FullScreenContentCallback? = null
    /**
     * onResume does nothing until this is true, and nothing in this class sets it.
     */
    var initialized = false
    var resumeAdEnabled = true
    var interstitialShowing = false
    /**
     * When true, the early exits of showAdIfAvailable call fullScreenCallback's
     * onAdDismissedFullScreenContent, so a caller waiting on the ad can go on.
     */
    @JvmField var notifyOnDismiss = false
    /**
     * One-shot: the next onResume is skipped and the flag is cleared.
     */
    var resumeAdDisabled = false
    /**
     * Set before a load starts, so a second loadAd call does not start another load for the same
     * slot.
     */
    @JvmField var loadingHf = false
    @JvmField var loadingNormal = false

    /**
     * loadingDialog covers the resume ad and is dropped on each dismiss; splashDialog is kept and
     * reused for splash ads.
     */
    var loadingDialog: LoadingDialog? = null
    var splashDialog: LoadingDialog? = null

    /** The AppLovin MAX app-open ad, when MAX is the network. */
    @JvmField var appOpenAd: MaxAppOpenAd? = null

    // The names the splash screen and the ad SDK start use for the members above.
    var isEnableShowAppOpenAd by this::resumeAdEnabled
    var idAppOpenAd by this::adUnitId
    var idAppOpenAdBackup by this::adUnitIdAlt
    var secondaryAdUnitId by this::adUnitIdFallback
    var adConfigHolder by this::adConfig
    var showAdDismissedCallback by this::fullScreenCallback
    var isSkipProcess = false

    /**
     * Alias of loadAd for callers that use this name.
     */
    fun loadAppOpenAd() = loadAd()

    override fun onResume(owner: LifecycleOwner) {
        val currentActivity = getCurrentActivity()
        // The gates run in order and the first that fails ends the call with only a log line.
        if (!initialized) {
            Log.d(TAG, "onResume: app not initialized")
            return
        }
        if (currentActivity == null) {
            Log.d(TAG, "onResume: currentActivity is null")
            return
        }
        if (!resumeAdEnabled) {
            Log.d(TAG, "onResume: app resume is disabled")
            return
        }
        if (interstitialShowing) {
            Log.d(TAG, "onResume: interstitial is showing")
            return
        }
        if (resumeAdDisabled) {
            Log.d(TAG, "onResume:ad resume disable ad by action")
            // Cleared here so one setting skips only one resume.
            resumeAdDisabled = false
            return
        }
        // Classes are matched by exact name, so a subclass of a listed activity is not excluded.
        for (disabledActivity in disabledActivities) {
            if ((disabledActivity as Class<*>).name == currentActivity.javaClass.name) {
                Log.d(TAG, "onResume: activity is disabled")
                return
            }
        }
        Log.d(TAG, "onResume: show resume ads :${currentActivity.javaClass.name}")
        if (adConfig != null) {

            // lastDismissTime and now are both in milliseconds, while getTimeResumeAd is taken as
            // seconds. Example: with 30, an interstitial dismissed 20 s ago gives 20000 < 30000
            // and no ad is shown.
            val interval = System.currentTimeMillis() - InterstitialAds.lastDismissTime
            Log.d("qvk23", "interval $interval")
            if (interval >= AdSettings.config.getTimeResumeAd() * 1000L) {
                getInstance().showAdIfAvailable()
            }
        } else {
            // Without adConfig the interval since the last interstitial is not checked.
            showAdIfAvailable()
        }
    }

    fun loadAd() {
        Log.d(TAG, "fetchAd: ")
        // Nothing is loaded while a fresh ad is held or an ad is on screen.
        if (isHfAdAvailable() || isNormalAdAvailable() || isShowingAd) {
            return
        }
        // Past this point an ad still held is older than four hours: it is dropped and loaded anew.
        adHf = null
        adNormal = null
        // A non-empty adUnitId always takes the adHf path, even when a load is already running,
        // and then no fallback load starts; only a null or empty id reaches run.
        adUnitId?.takeIf { it.isNotEmpty() }?.let { adUnitId ->
            if (adHf == null && !loadingHf) {
                loadingHf = true
                val request: AdRequest = AdRequest.Builder().build()
                AppOpenAd.load(application, adUnitId, request, HighFloorAppOpenLoadCallback(this))
            }
        } ?: run {
            if (adNormal == null && !loadingNormal) {
                loadingNormal = true
                val request: AdRequest = AdRequest.Builder().build()
                // The !! throws when neither ad unit id is set.
                AppOpenAd.load(application, adUnitIdFallback!!, request, NormalAppOpenLoadCallback(this))
            }
        }
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    fun showAdIfAvailable() {
        val activity: Activity? = getCurrentActivity()
        // With no activity, or with purchasesChanged set, no ad is shown.
        if (activity == null || PurchaseManager.getInstance().purchasesChanged) {
            fullScreenCallback?.let {
                if (notifyOnDismiss) {
                    it.onAdDismissedFullScreenContent()
                }
            }
            return
        }
        Log.d(TAG, "showAdIfAvailable: ${ProcessLifecycleOwner.get().lifecycle.currentState}")
        val processLifecycle = ProcessLifecycleOwner.get().lifecycle
        // STARTED or later means the app has a visible activity; in the background the ad is
        // skipped.
        val isStarted = processLifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
        if (!isStarted) {
            Log.d(TAG, "showAdIfAvailable: return")
            fullScreenCallback?.let {
                if (notifyOnDismiss) {
                    it.onAdDismissedFullScreenContent()
                }
            }
            return
        }
        // If the app open ad is already showing, do not show the ad again.
        if (isShowingAd) {
            return
        }
        // While adHf is held only its freshness counts, so a stale adHf ends the call even if
        // adNormal is fresh.
        val available: Boolean
        if (adHf != null) {
            available = isHfAdAvailable()
        } else {
            available = isNormalAdAvailable()
        }
        if (!available) {
            if (notifyOnDismiss) fullScreenCallback?.onAdDismissedFullScreenContent()
            return
        }
        val adActivity = getCurrentActivity()
        // The state is checked again right before showing, with no dismiss notice on this exit.
        if (adNormal == null && adHf == null || adActivity == null || PurchaseManager.getInstance().purchasesChanged || !processLifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            return
        }
        // Dialog errors are only logged; the ad is still shown after them.
        try {
            dismissLoadingDialog()
            try {
                val activity = getCurrentActivity()
                if (loadingDialog == null) {
                    loadingDialog = LoadingDialog(activity, 2)
                }
                loadingDialog?.show()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        adHf?.let {
            // The last argument tells the callback which slot is showing: 0 here for adHf, 1 below
            // for adNormal.
            it.fullScreenContentCallback = AppOpenFullScreenCallback(this, adActivity, 0)
            it.show(adActivity)
        } ?: run {
            adNormal?.let {
                it.fullScreenContentCallback = AppOpenFullScreenCallback(this, adActivity, 1)
                it.show(adActivity)
            }
        }
    }

    fun dismissLoadingDialog() {
        // isShowing == true is false for a null dialog, which skips the dismiss.
        if (loadingDialog?.isShowing == true) {
            try {
                loadingDialog!!.dismiss()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        // Showing or not, the reference is dropped, so the next ad makes a dialog for its own activity.
        loadingDialog = null
    }

    /**
     * Check if ad exists and can be shown.
     */
    fun isHfAdAvailable(): Boolean {
        // A loaded ad counts as available for four hours.
        val isAdAvailable = Date().time - hfLoadTime < 14400000L
        Log.d(TAG, "isAdAvailable HF: $isAdAvailable")
        // 14400000 ms is 4 × 3600000; an ad loaded 3 h 59 min ago passes, one loaded 4 h ago does
        // not, and a null slot fails whatever the time.
        return adHf != null && isAdAvailable
    }

    /**
     * Same rule as isHfAdAvailable, for the adNormal slot and its load time.
     */
    fun isNormalAdAvailable(): Boolean {
        val isAdAvailable = Date().time - normalLoadTime < 14400000L
        Log.d(TAG, "isAdAvailable: $isAdAvailable")
        return adNormal != null && isAdAvailable
    }

    fun showAppOpenSplash(activity: Activity, callback: SplashAdCallback) {
        var ad: AppOpenAd? = adSplashHf
        if (ad != null) {
            Log.d(TAG, "showAppOpenSplash: Hf")
        } else if (adSplashNormal != null) {
            Log.d(TAG, "showAppOpenSplash: Normal")
            ad = adSplashNormal
        } else {
            Log.d(TAG, "showAppOpenSplash: App Open Splash wasn't ready yet")
            ad = null
        }
        if (ad == null) {
            // Without a splash ad the callback moves on at once and no dialog is shown.
            callback.onNextAction()
            return
        }
        try {
            if (splashDialog == null) {
                splashDialog = LoadingDialog(activity, 1)
            }
            // Not cancelable, so the user cannot close it while the ad is pending.
            splashDialog!!.setCancelable(false)
            splashDialog!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Give the loading dialog a moment before the splash ad is shown.
        Handler(Looper.getMainLooper()).postDelayed(AppOpenRunnable(this, ad, callback, activity), 800L)
    }

    /**
     * ActivityLifecycleCallback methods.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        // Both started and resumed update the reference, so it follows the most recent activity.
        currentActivityRef = WeakReference(activity)
        Log.d(TAG, "onActivityStarted: $activity")
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivityRef = WeakReference(activity)
        Log.d(TAG, "onActivityResumed: $activity")
        // The ad SDK's own AdActivity is skipped so that showing an ad does not start another
        // load.
        if (activity.javaClass.name != AdActivity::class.java.name) {
            loadAd()
        }
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        try {
            // The reference is cleared whichever activity is destroyed; when it is already null
            // the !! throws and the exception is only logged.
            currentActivityRef!!.clear()
            Log.d(TAG, "onActivityDestroyed: clear $currentActivityRef")
            currentActivityRef = null
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onStop(owner: LifecycleOwner) {
        Log.d(TAG, "onStop: app stop")
    }

    /**
     * Get the current activity.
     */
    fun getCurrentActivity(): Activity? {
        return try {
            // A null reference throws here and becomes a null result, the same as an activity that
            // has been collected.
            currentActivityRef!!.get()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    companion object {
        private const val TAG = "AppOpenManager"
        /**
         * Shared by all instances; loadAd and showAdIfAvailable read it and stop while it is true.
         */
        @JvmField var isShowingAd: Boolean = false

        @Volatile
        private var instance: AppOpenManager? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): AppOpenManager {
            if (instance == null) {
                instance = AppOpenManager()
            }
            return instance!!
        }
    }
}

/*
 * Keeps the load state of one interstitial ad position and shows the loaded ad through either the
 * MAX or the AdMob path. loadAd starts a request only when no ad is loaded or loading, the device
 * has a network with internet capability and the position is enabled. forceShow expects a loaded
 * ad. It keeps a 24-hour impression window in SharedPreferences, skips purchased users, and in the
 * foreground shows a non-cancelable loading dialog before a show posted 800 ms later. Helpers are
 * shared per ad unit id through InterstitialAds.helpers, which both preloadAd and
 * InterstitialAds.show fill. scope and adLoadedEvents let a waiting show task resume once a load
 * event arrives.
 */
package app.ads3

import adconfig.AdFeatureFlags
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads.AdFullScreenCallback
import app.ads.AdShowListener
import app.ads.AdsManager
import app.ads.InterstitialShowRunnable
import app.ads2.AdsController
import app.ads2.InterstitialShowListener
import app.back.DelayedDismiss
import app.config.AdCommonConfig
import app.config.AdPositionConfig
import app.dialog.LoadingDialog
import app.listeners.MaxListener
import app.maxads.MaxAdsManager
import app.maxads.MaxRevenueListener
import app.purchase.PurchaseManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.admodel.InterstitialAdItem
import kotlinx.coroutines.flow.MutableSharedFlow

class InterstitialAdHelper(
    val commonConfig: AdCommonConfig,
    val positionConfig: AdPositionConfig
) {
    /**
     * InterstitialAds.show reads this state. interstitialAd and isReady choose an immediate show,
     * isLoading decides whether to start a load, and showCount is checked against maxShowCount.
     */
    val state = AdPositionData().apply {
        interstitialAd = null
        isLoading = false
        showCount = 0
    }
    /**
     * With replay = 0 only collectors already subscribed receive an event, and
     * InterstitialShowTask takes the first one and stops collecting.
     */
    val adLoadedEvents = MutableSharedFlow<Any>(replay = 0)
    /** Ads handed in through emitAd/emitNoAd for a showAd that waits on them. */
    val stateFlow = MutableSharedFlow<InterstitialAdItem?>()
    /**
     * SupervisorJob keeps one failed task from cancelling the others, and the Main dispatcher is
     * needed because launched tasks show dialogs and call forceShow, which touches views.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun loadAd(context: Context) {
        // Blocks duplicate requests. For example, a second call made while isLoading is true
        // returns here.
        if (state.interstitialAd != null || state.isLoading) return

        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Returning here leaves isLoading false, so a later call can try again once a network is
        // available.
        val network = connectivityManager.activeNetwork ?: return
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return
        if (!capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) return

        if (!positionConfig.isEnabled()) return
        // Set before the request so repeated calls stop at the first check until isLoading is
        // cleared again.
        state.isLoading = true
        val adUnitId = positionConfig.adUnitId()
        AdsController.getInstance().loadInterstitialAd(context, adUnitId, ReloadCallback(this))
    }

    fun forceShow(context: Context, onAdClosed: () -> Unit) {
        val adsController = AdsController.getInstance()
        // Precondition: an ad must be loaded, or this throws. When called from
        // InterstitialShowTask, that exception is caught there and the caller's callback runs.
        val ad = state.interstitialAd!!
        // Each early exit below dispatches these callbacks so the caller's flow continues even
        // when nothing is shown.
        val callbacks = AdCallbacks(1, onAdClosed, this, context)

        // Check time interval
        val sharedPref = context.getSharedPreferences("az_ad_pref", Context.MODE_PRIVATE)
        // Milliseconds since the stored last impression time. With no stored value the default 0
        // makes this the full current epoch time.
        val lastTime = System.currentTimeMillis() - sharedPref.getLong("KEY_LAST_IMPRESSION_INTERSTITIAL_TIME", 0L)
        if (lastTime < 0 * 1000L) {
            Log.i("AzAds", "forceShowInterstitial: ignore by interval impression interstitial time")
            callbacks.dispatch()
            return
        }

        if (!ad.isReady()) {
            Log.e("AzAds", "forceShowInterstitial: ApInterstitialAd is not ready")
            callbacks.dispatch()
            return
        }

        when (adsController.adConfig.mediationProvider) {
            1 -> { // MAX
                val maxAd = MaxAdsManager.getInstance()
                val maxInterstitial = ad.maxInterstitial
                val listener = AdShowListener(adsController, callbacks, ad)
                // Set to 3 here so the increment below lifts it to 4, which passes the >= 3 check.
                maxAd.interstitialCounter = 3
                // verify timestamp app
                if(!context.getSharedPreferences("setting.pref", Context.MODE_PRIVATE).getBoolean("IS_FIRST_OPEN",false)){
                    context.getSharedPreferences("setting_applovin.pref",Context.MODE_PRIVATE).edit().putLong("KEY_FIRST_TIME",System.currentTimeMillis()).apply()
                    context.getSharedPreferences("setting.pref", Context.MODE_PRIVATE).edit().putBoolean("IS_FIRST_OPEN",true).apply()
                }else{
                    // If KEY_FIRST_TIME is absent, the default of now gives a difference of 0, so
                    // no reset happens.
                    var timeFirst=context.getSharedPreferences("setting_applovin.pref",Context.MODE_PRIVATE).getLong("KEY_FIRST_TIME",System.currentTimeMillis())
                    // 86400000 ms is 24 hours. For example, with the window started at T, a call
                    // at T+25h clears the whole file, including the per-unit impression counts
                    // read below, and starts a new window.
                    if(System.currentTimeMillis()-timeFirst>= 86400000L){
                        context.getSharedPreferences("setting_applovin.pref",Context.MODE_PRIVATE).edit().clear().apply()
                        context.getSharedPreferences("setting_applovin.pref",Context.MODE_PRIVATE).edit().putLong("KEY_FIRST_TIME",System.currentTimeMillis()).apply()
                    }
                }
                // Checked after the window bookkeeping, so the window still advances for purchased
                // users. The return skips setting any ad listeners.
                if (PurchaseManager.getInstance().isPurchased) {
                    listener.onFailed()
                    return
                }
                if (maxInterstitial?.isReady == true) {
                    // Listeners are attached before any show, so events of this show reach this
                    // call's listener.
                    maxInterstitial.setRevenueListener(MaxRevenueListener(context))
                    maxInterstitial.setListener(
                        MaxListener(
                            maxAd,
                            context,
                            listener,
                            maxInterstitial
                        )
                    )

                    val adUnitId: String = maxInterstitial.getAdUnitId()
                    val impressions = context
                        .getSharedPreferences("setting_applovin.pref", Context.MODE_PRIVATE)
                        .getInt(adUnitId, 0)
                    // The count stored under this ad unit id within the current window. At 100 or
                    // more the show is refused until the 24-hour reset clears the file.
                    if (impressions < 100) {
                        maxAd.interstitialCounter++
                        if (maxAd.interstitialCounter >= 3) {
                            val lifecycle = ProcessLifecycleOwner.get().lifecycle
                            val currentState = lifecycle.currentState
                            // RESUMED on ProcessLifecycleOwner means an activity of the app is in
                            // the foreground. Otherwise no dialog or show is scheduled.
                            val isResumed = currentState.isAtLeast(Lifecycle.State.RESUMED)
                            if (isResumed) {
                                try {
                                    // A dialog left showing from an earlier call is dismissed
                                    // before the reference is replaced, so it is not left on
                                    // screen unreachable.
                                    if (maxAd.loadingDialog != null && maxAd.loadingDialog!!.isShowing) {
                                        maxAd.loadingDialog!!.dismiss()
                                    }
                                    maxAd.loadingDialog = LoadingDialog(context, 1)
                                    try {
                                        // onShowing runs before the dialog appears. If show
                                        // throws, failure is reported and the return skips the
                                        // delayed show.
                                        listener.onShowing()
                                        maxAd.loadingDialog!!.setCancelable(false)
                                        maxAd.loadingDialog!!.show()
                                    } catch (e: Exception) {
                                        listener.onFailed()
                                        return
                                    }
                                } catch (e: Exception) {
                                    // Reached when building or dismissing a dialog throws. The
                                    // reference is cleared, but the delayed show below is still
                                    // posted.
                                    maxAd.loadingDialog = null
                                    e.printStackTrace()
                                }
                                // 0.8f * 1000 = 800 ms of visible loading dialog before the
                                // runnable runs. Handler() binds to the calling thread's Looper,
                                // so forceShow must run on a Looper thread such as main.
                                Handler().postDelayed(
                                    DelayedDismiss(maxInterstitial, 21),
                                    (0.8f * 1000).toLong()
                                )
                            }
                            // Reset whether or not the app was in the foreground.
                            maxAd.interstitialCounter = 0
                            // With no show in the background, the waiting flow goes on.
                            if (!isResumed) listener.onFailed()
                        } else {
                            if (maxAd.loadingDialog != null) {
                                try {
                                    maxAd.loadingDialog!!.dismiss()
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                            }
                            listener.onFailed()
                        }
                    } else {
                        listener.onFailed()
                    }
                } else {
                    listener.onFailed()
                }
            }
            // Mirrors the MAX branch with its own setting_admod.pref file and
            // AdFullScreenCallback. It checks for a null interstitial instead of isReady and makes
            // the dialog non-cancelable before onShowing.
            0 -> { // AdMob
                val adListener = InterstitialShowListener(callbacks, context, ad)
                val adMob = AdsManager.getInstance()
                val mInterstitial = ad.adMobInterstitial
                adMob.interstitialCounter = 3
                // verify timestamp app
                if(!context.getSharedPreferences("setting.pref", Context.MODE_PRIVATE).getBoolean("IS_FIRST_OPEN",false)){
                    context.getSharedPreferences("setting_admod.pref", Context.MODE_PRIVATE).edit().putLong("KEY_FIRST_TIME",System.currentTimeMillis()).apply()
                    context.getSharedPreferences("setting.pref", Context.MODE_PRIVATE).edit().putBoolean("IS_FIRST_OPEN",true).apply()
                }else{
                    var timeFirst=context.getSharedPreferences("setting_admod.pref",Context.MODE_PRIVATE).getLong("KEY_FIRST_TIME",System.currentTimeMillis())
                    if(System.currentTimeMillis()-timeFirst>=86400000L){
                        context.getSharedPreferences("setting_admod.pref",Context.MODE_PRIVATE).edit().clear().apply()
                        context.getSharedPreferences("setting_admod.pref",Context.MODE_PRIVATE).edit().putLong("KEY_FIRST_TIME",System.currentTimeMillis()).apply()
                    }
                }
                if (PurchaseManager.getInstance().isPurchased) {
                    adListener.onFailed()
                    return
                }
                if (mInterstitial == null) {
                    adListener.onFailed()
                } else {
                    // Installed before the show is posted, so this show's full-screen events reach
                    // adListener.
                    mInterstitial.fullScreenContentCallback =
                        AdFullScreenCallback(context, adMob, adListener, mInterstitial)
                    val id: String = mInterstitial.getAdUnitId()
                    val impressions = context
                        .getSharedPreferences("setting_admod.pref", Context.MODE_PRIVATE)
                        .getInt(id, 0)
                    if (impressions < 100) {
                        adMob.interstitialCounter++
                        if (adMob.interstitialCounter >= 3) {
                            val lifecycle = ProcessLifecycleOwner.get().lifecycle
                            val currentState = lifecycle.currentState
                            val isResumed = currentState.isAtLeast(Lifecycle.State.RESUMED)
                            if (isResumed) {
                                try {
                                    if (adMob.loadingDialog != null && adMob.loadingDialog!!.isShowing) {
                                        try {
                                            adMob.loadingDialog!!.dismiss()
                                        } catch (e: java.lang.Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                    adMob.loadingDialog = LoadingDialog(context, 1)
                                    adMob.loadingDialog!!.setCancelable(false)
                                    try {
                                        adListener.onShowing()
                                        adMob.loadingDialog!!.show()
                                    } catch (e: Exception) {
                                        adListener.onFailed()
                                        return
                                    }
                                } catch (e: Exception) {
                                    adMob.loadingDialog = null
                                    e.printStackTrace()
                                }
                                // The same 800 ms delay as the MAX branch, this time running
                                // InterstitialShowRunnable.
                                Handler().postDelayed(
                                    InterstitialShowRunnable(context, mInterstitial),
                                    (0.8f * 1000).toLong()
                                )
                            }
                            adMob.interstitialCounter = 0
                            if (!isResumed) adListener.onFailed()
                        } else {
                            if (adMob.loadingDialog != null) {
                                try {
                                    adMob.loadingDialog!!.dismiss()
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                            }
                            adListener.onFailed()
                        }
                    } else {
                        adListener.onFailed()
                    }
                }
            }
        }
    }

    companion object {
        /** Starts loading the interstitial of a position ahead of its first show. */
        fun preloadAd(activity: Activity, config: AdPositionConfig) {
            // Uses the same map and ad-unit-id key as InterstitialAds.show, so the helper created
            // here, with its load state, is the one a later show uses.
            InterstitialAds.helpers.getOrPut(config.adUnitId()) {
                InterstitialAdHelper(AdFeatureFlags.AdSettings.interstitialConfig, config)
            }.loadAd(activity)
        }
    }

    fun dismissDialog(dialog: Dialog?) {
        // A null dialog, or one not showing, is ignored.
        if (dialog?.isShowing == true) {
            try {
                dialog.dismiss()
            } catch (e: Exception) {
                // Logged rather than rethrown because this runs in InterstitialShowTask's finally
                // block, where a thrown error would escape run().
                Log.e("InterstitialAdHelper", "Failed to dismiss dialog: ${e.message}", e)
            }
        }
    }

}

/*
 * Shows the loaded interstitial only while the process is at least RESUMED. When no ad is loaded
 * or the process is below RESUMED, it clears isShowingSplash, dismisses the loading dialog and
 * calls onNextAction instead.
 */
package app.task

import adcallback.AdCallback
import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads.AdsManager

/** Shows the splash interstitial after the loading dialog had its moment, or goes on when the app left the foreground. */
class DelayedTask(kind: Int, private val manager: AdsManager, private val activity: Activity, private val callback: AdCallback?) :
    Runnable {
    override fun run() {
        val ad = manager.interstitialAd
        if (ad != null && ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            ad.show(activity)
        } else {
            manager.isShowingSplash = false
            manager.loadingDialog?.dismiss()
            callback?.onNextAction()
        }
    }
}

/*
 * Each end event clears isShowingSplash, so AdmobTimeoutRunnable can act again. With a null
 * callback, only the manager state and the dialog change.
 */
package app.ads

import adcallback.AdCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/** Full-screen events of the splash interstitial: the splash goes on when it closes or fails to show. */
class SplashInterstitialCallback(private val manager: AdsManager, private val callback: AdCallback?) :
    FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        manager.isShowingSplash = false
        // Only a closed ad is cleared. After a failed show the ad stays in interstitialAd, where
        // AdmobTimeoutRunnable mode 0 may show it again.
        manager.interstitialAd = null
        manager.loadingDialog?.dismiss()
        callback?.onAdClosed()
        callback?.onNextAction()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        manager.isShowingSplash = false
        manager.loadingDialog?.dismiss()
        callback?.onAdFailedToShow(adError)
        callback?.onNextAction()
    }

    override fun onAdShowedFullScreenContent() {
        callback?.onAdShowed()
    }

    override fun onAdClicked() {
        callback?.onAdClicked()
    }

    override fun onAdImpression() {
        callback?.onAdImpression()
    }
}

/*
 * Its override of l forwards to goOn; unlike SplashAdCallback, it takes no kind argument.
 */
package splash

import adlisteners.AdEventCallback
import norririx.vn.mobile.presenter.splash.SplashActivity

/** The splash interstitial shown on resume: when it is over (closed, failed, or none), the splash goes on. */
class SplashInterstitialHandler(private val activity: SplashActivity) : AdEventCallback() {
    override fun l() = activity.goOn()
}

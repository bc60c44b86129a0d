/*
 * Ties the listener to one splash activity: its override of l forwards to goOn, which does nothing
 * once the splash is finishing.
 */
package preload

import adlisteners.AdEventCallback
import norririx.vn.mobile.presenter.splash.SplashActivity
import splash.goOn

/** The splash interstitial loaded by the splash: when it is over (closed, failed, timed out, or none), the splash goes on. */
class SplashAdCallback(private val activity: SplashActivity, kind: Int) : AdEventCallback() {
    override fun l() = activity.goOn()
}

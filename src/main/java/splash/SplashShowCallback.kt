/*
 * Only onNextAction is overridden, forwarding to goOn; every other AdCallback event keeps the base
 * behavior.
 */
package splash

import adcallback.AdCallback
import norririx.vn.mobile.presenter.splash.SplashActivity

/** The splash app-open ad shown on resume: when it is closed, fails, or there is none, the splash goes on. */
class SplashShowCallback(private val activity: SplashActivity) : AdCallback() {
    override fun onNextAction() = activity.goOn()
}

/*
 * One object both starts and ends the app-open splash: it passes itself to showAppOpenSplash, so
 * that call's events arrive on this same callback.
 */
package splash

import adcallback.AdCallback
import app.ads.AppOpenManager
import norririx.vn.mobile.presenter.splash.SplashActivity

/** The splash app-open ad: shown once it is ready (after the splash's minimum time); then, or without one, the splash goes on. */
class SplashAppOpenCallback(private val activity: SplashActivity, kind: Int) : AdCallback() {
    override fun onAdSplashReady() {
        if (!activity.isFinishing) AppOpenManager.getInstance().showAppOpenSplash(activity, this)
    }

    override fun onNextAction() = activity.goOn()
}

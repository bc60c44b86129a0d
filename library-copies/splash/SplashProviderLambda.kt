/*
 * When invoked, builds one splash object chosen by kind: 0 gives a SplashActivityHelper, 1 an
 * AdLoader for the splash ad unit, any other value a SplashActivityController.
 */
package splash

import adloader.AdLoader
import adunit.AdUnitConfig
import appconfig.AppConfig
import norririx.vn.mobile.presenter.splash.SplashActivity
import functional.EmptyAction

class SplashProviderLambda(private val kind: Int, private val activity: SplashActivity) :
    EmptyAction(0),
    () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> SplashActivityHelper(activity)
        1 -> {
            // The id and enabled flag are read fresh from AppConfig on each invoke.
            val idAd = AppConfig.splashAd.getIdAd()
            val enabled = AppConfig.splashAd.isEnabled()
            val adUnit = AdUnitConfig(idAd, enabled)
            val loader = AdLoader(activity, activity, adUnit)
            loader.autoLoad = false
            loader
        }

        else -> SplashActivityController(activity)
    }
}

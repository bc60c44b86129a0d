/*
 * Runs initAdsNetwork on the main dispatcher and hands its consent result back to the suspended
 * caller.
 */
package splash

import norririx.vn.mobile.presenter.splash.SplashActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SplashActivity.initAdsLauncher(): Boolean {
    return withContext(Dispatchers.Main) {
        initAdsNetwork()
    }
}

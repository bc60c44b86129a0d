package norririx.vn.mobile

import host.AppDriver
import host.MediaStoreHost
import norririx.vn.mobile.presenter.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The README's start command: the app from its launcher activity, each screen reached printed with its texts. */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        MediaStoreHost.register()
        var activity: android.app.Activity? = AppDriver.launch(SplashActivity::class.java)
        while (activity != null) {
            AppDriver.idle(6000)
            AppDriver.print(activity)
            activity = AppDriver.next()
        }
    }
}

/*
 * Both the billing readiness, through onReady, and the timeout, calling onBillingFinished
 * directly, end here. The finished flag turns every call after the first into a no-op.
 */
package splash

import app.ads.ShowAds
import app.purchase.PurchaseManager
import listeners.ReadyListener
import norririx.vn.mobile.presenter.splash.SplashActivity

/**
 * The end of the splash's wait for billing (the purchase queries answered, or the 5 s timeout): the
 * timeout is stopped, ads are turned off for a paying user, and a splash still in front goes on, to
 * its ad when ads may be requested. Runs once, whichever comes first.
 */
class SplashBillingListener(
    private val manager: PurchaseManager,
    private val isResumed: Boolean,
    private val isAd: Boolean,
    private val activity: SplashActivity,
) : ReadyListener {
    private var finished = false

    override fun onReady() = onBillingFinished()

    fun onBillingFinished() {
        if (finished) return
        finished = true
        // The pending timeout is removed so it cannot fire later; a null handler or runnable skips
        // the removal.
        manager.timeoutRunnable?.let { manager.timeoutHandler?.removeCallbacks(it) }
        // Inverted: a purchase read at this moment turns ads off, and no purchase turns them on.
        ShowAds.set(!manager.isPurchased)
        // isResumed and isAd are values captured at construction, not read now.
        if (isResumed) {
            if (isAd) SplashActivity.showAdAndNavigate(activity) else activity.goOn()
        }
    }
}

/** The splash goes on to the next screen, once: later calls (a second ad callback, a late timer) do nothing. */
fun SplashActivity.goOn() {
    if (!isFinishing) navigateNext()
}

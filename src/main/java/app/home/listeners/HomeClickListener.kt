/*
 * Click handler for the home screen whose action code maps to a HomeDeferredAction code. Codes 0,
 * 1, 2 and 4 show the home interstitial and pass deferred actions 1, 2, 3 and 6. Code 3 first
 * checks permissions, and any other code opens the subscription screen.
 */
package app.home.listeners

import adconfig.AdFeatureFlags.AdSettings
import app.ads3.InterstitialAds
import android.content.Intent
import android.view.View
import norririx.vn.mobile.presenter.home.HomeFragment
import norririx.vn.mobile.sub.SubscriptionActivity
import permission.PermissionUtils

class HomeClickListener(@JvmField val fragment: HomeFragment, @JvmField val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> showInterstitialAd(HomeDeferredAction(fragment, 1))
            1 -> showInterstitialAd(HomeDeferredAction(fragment, 2))
            2 -> showInterstitialAd(HomeDeferredAction(fragment, 3))
            3 -> {
                val callback = HomeDeferredAction(fragment, 5)
                // With permissions held, deferred action 5 runs at once. Otherwise it is stored in
                // fragment.onFinishCallback and the permission request is launched through
                // settingsLauncher.
                if (PermissionUtils.hasPermissions(fragment.mainActivity)) {
                    callback.invoke()
                } else {
                    fragment.onFinishCallback = callback
                    fragment.settingsLauncher.launch(PermissionUtils.permissions)
                }
            }
            4 -> showInterstitialAd(HomeDeferredAction(fragment, 6))
            else -> fragment.startActivity(Intent(fragment.mainActivity, SubscriptionActivity::class.java))
        }
    }

    /**
     * The deferred action's invoke is passed as the callback argument to InterstitialAds.show.
     */
    private fun showInterstitialAd(action: HomeDeferredAction) {
        InterstitialAds.show(
            fragment.requireActivity(),
            AdSettings.homeInterstitial,
            action::invoke
        )
    }
}

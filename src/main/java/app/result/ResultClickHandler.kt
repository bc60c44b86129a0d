/*
 * Handles a result-screen click by the action code fixed at construction. Codes 0 and 1 show an
 * interstitial ad, and ResultNavigation then continues with codes 1 and 2. Code 2 opens the result
 * screen directly, and any other code navigates home.
 */
package app.result

import android.view.View
import adconfig.AdFeatureFlags.AdSettings
import app.ads3.InterstitialAds
import norririx.vn.mobile.R
import norririx.vn.mobile.presenter.result.ResultFragment
import app.ui.base.BaseNavigationFragment

class ResultClickHandler(
        private val fragment: ResultFragment,
        private val action: Int,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        when (action) {
            0 ->
                    InterstitialAds.show(
                            fragment.requireActivity(),
                            AdSettings.interstitialAd,
                            ResultNavigation(fragment, 1)
                    )
            1 ->
                    InterstitialAds.show(
                            fragment.requireActivity(),
                            AdSettings.interstitialAd,
                            ResultNavigation(fragment, 2)
                    )
            2 -> BaseNavigationFragment.showResultScreen(fragment)
            else -> fragment.navigateTo(R.id.homeFragment)
        }
    }
}

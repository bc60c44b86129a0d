/*
 * Shows the result screen: a native ad is preloaded into the container, and onPrepare shows an
 * interstitial. Two text views pass click indexes 0 and 1 to ResultClickHandler. One icon goes
 * back and the other returns to the home destination; registerBackCallback comes last, after every
 * click is wired.
 */
package norririx.vn.mobile.presenter.result

import app.ads3.InterstitialAds
import app.ads3.NativeAdManager
import adconfig.AdFeatureFlags.AdSettings
import app.binding.LottieBinding
import app.result.ResultClickHandler
import app.ui.base.BaseNavigationFragment
import util.ViewUtils
import norririx.vn.mobile.R

class ResultFragment : BaseNavigationFragment<LottieBinding>(R.layout.result_fragment) {

    override fun onPrepare() {
        InterstitialAds.show(requireActivity(), AdSettings.interstitial) {
        }
    }

    override fun initViews() {
        super.initViews()
        NativeAdManager.preloadNativeAd(
            requireActivity(),
            AdSettings.nativeResult,
            binding.container,
            binding.contentBinding.shimmerContainerNative
        )
        // Continue and View show the interstitial, then go on (ResultNavigation steps 1 and 2).
        ViewUtils.setOnSafeClick(binding.labelText, ResultClickHandler(this, 0))
        ViewUtils.setOnSafeClick(binding.valueText, ResultClickHandler(this, 1))
        ViewUtils.setOnSafeClick(binding.iconFirst) {
            handleBackNavigation()
        }
        // Passes inclusive = true so homeFragmentV2 itself is part of the back-stack clearing.
        ViewUtils.setOnSafeClick(binding.iconSecond) {
            navigateAndClearNavigation(
                R.id.homeFragmentV2,
                inclusive = true,
            )
        }

        registerBackCallback()
    }
}

package norririx.vn.mobile.presenter.result

import app.ads3.InterstitialAds
import app.ads3.NativeAdManager
import adconfig.AdFeatureFlags.AdSettings
import app.binding.LottieBinding
import app.ui.base.BaseNavigationFragment
import util.ViewUtils
import norririx.vn.mobile.R

class ResultFragment : BaseNavigationFragment<LottieBinding>(R.layout.result_fragment) {

    /**
     * The ad's completion callback is empty, so nothing here waits for the interstitial to close.
     */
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
        ViewUtils.setOnSafeClick(binding.labelText) {
            // Continue goes back to the file grid the recovery started from.
            popBackStackTo(
                R.id.listMediaFragment,
                false,
            )
        }
        ViewUtils.setOnSafeClick(binding.valueText) {
            // The recovered list, on the tab of the recovered files (SELECT_TYPE_KEY of this screen's arguments).
            navigateAndClearNavigation(
                R.id.recoveredFragment,
                inclusive = true,
                arguments = arguments,
            )
        }
        ViewUtils.setOnSafeClick(binding.iconFirst) {
            handleBackNavigation()
        }
        ViewUtils.setOnSafeClick(binding.iconSecond) {
            navigateAndClearNavigation(
                R.id.homeFragmentV2,
                inclusive = true,
            )
        }

        registerBackCallback()
    }
}

package norririx.vn.mobile.presenter.result

import app.ads3.InterstitialAds
import app.ads3.NativeAdManager
import app.adunits.AdSettings
import app.ui.base.BaseNavigationFragment
import app.ui.view.ViewUtils
import norririx.vn.mobile.R

class ResultFragment : BaseNavigationFragment(R.layout.fragment_result) {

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
            binding.flNativeAd,
            binding.contentBinding.shimmerContainerNative
        )
        ViewUtils.setOnSafeClick(binding.tvContinue) {
            // Continue and Home make the same call to the same destination with inclusive = true.
            navigateAndClearNavigation(
                R.id.homeFragmentV2,
                inclusive = true,
            )
        }
        ViewUtils.setOnSafeClick(binding.tvView) {
            // Same call as Continue, but it targets the recovered list.
            navigateAndClearNavigation(
                R.id.recoveredFragment,
                inclusive = true,
            )
        }
        ViewUtils.setOnSafeClick(binding.btBack) {
            handleBackNavigation()
        }
        ViewUtils.setOnSafeClick(binding.btHome) {
            navigateAndClearNavigation(
                R.id.homeFragmentV2,
                inclusive = true,
            )
        }

        registerBackCallback()
    }
}

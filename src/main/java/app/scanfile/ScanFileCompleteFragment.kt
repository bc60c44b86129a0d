/*
 * Scan-complete screen. onPrepare shows an interstitial ad that continues with
 * ScanCompleteNavigation code 0. initViews logs a success event chosen by the view model's scan
 * type and preloads a native ad into the bound container with its shimmer placeholder. It then
 * wires the icon and title to ScanFileClickListener actions 0 and 1.
 */
package app.scanfile

import androidx.fragment.app.viewModels
import adconfig.AdFeatureFlags.AdSettings
import app.ads3.InterstitialAds
import app.ads3.NativeAdManager
import analytics.Analytics as EventLogger
import app.binding.ItemPlayerBinding
import app.ui.base.BaseNavigationFragment
import norririx.vn.mobile.R
import norririx.vn.mobile.presenter.scanfilecomplete.ScanningFileCompleteViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
open class ScanFileCompleteFragment :
        BaseNavigationFragment<ItemPlayerBinding>(
                R.layout.scanning_file_complete_fragment
        ) {

    val viewModel by viewModels<ScanningFileCompleteViewModel>()

    override fun onPrepare() {
        InterstitialAds.show(
                requireActivity(),
                AdSettings.interstitialAd,
                ScanCompleteNavigation(this, 0)
        )
    }

    override fun initViews() {
        super.initViews()
        // Scan types other than these three log no event.
        when (viewModel.scanType) {
            "scan_photo" -> {
                EventLogger.logEvent("success_scan_photo")
            }
            "scan_video" -> {
                EventLogger.logEvent("success_scan_video")
            }
            "scan_file_other" -> {
                EventLogger.logEvent("success_scan_file_other")
            }
        }

        NativeAdManager.preloadNativeAd(
                requireActivity(),
                AdSettings.nativeAd,
                binding!!.container,
                binding!!.content.shimmerContainerNative
        )

        // The icon leads to navigation code 1 and the title to code 2, each after an interstitial
        // ad.
        binding!!.icon.setOnClickListener(ScanFileClickListener(this, 0))
        binding!!.title.setOnClickListener(ScanFileClickListener(this, 1))

        updateSummary()
        registerBackCallback()
    }

    /**
     * Empty by default. initViews calls it after the click listeners are set and before the back
     * callback is registered.
     */
    open fun updateSummary() {}
}

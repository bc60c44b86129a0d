/*
 * Video variant of the shared scan screen: it scans the video source, takes counts from
 * videoCountFlow, and opens the video complete screen from the ad's callback.
 */
package norririx.vn.mobile.presenter.loadingscanfile

import adconfig.AdFeatureFlags
import app.ads3.InterstitialAds
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import norririx.vn.mobile.R
import utils.getStringRes
import kotlinx.coroutines.launch

class LoadingScanVideoFragment: LoadingScanFileFragment() {
    override fun startCounting() {
        val activity = mainActivity
        val countFlow = mainViewModel.videoCountFlow
        // The scan belongs to the view model's scope rather than the view's, so it keeps running
        // when the view is recreated.
        viewModel.viewModelScope.launch {
            viewModel.runScan(viewModel.videoDataSource, countFlow, activity)
        }
    }

    override fun navigateToNextScreen() {
        // The selection is stored first. The next screen opens only in the ad's callback.
        super.navigateToNextScreen()
        InterstitialAds.show(requireActivity(), AdFeatureFlags.AdSettings.interstitialScanResult) {
            createFlowInFlowOut(R.id.scanningVideoCompleteFragment) { setPopUpTo(R.id.loadingScanVideoFragment, true) }
        }
    }

    override fun updateTitle() {
        // initViews calls this before it checks whether to start a scan, so the subtitle is set
        // even when a running scan carries on.
        binding!!.subtitleText.text = getStringRes(R.string.scan_video,mainActivity)
    }
}

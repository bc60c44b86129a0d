/*
 * Photo variant of the shared scan screen: it scans the image source, takes counts from
 * imageCountFlow, and opens the image complete screen after the interstitial.
 */
package norririx.vn.mobile.presenter.loadingscanfile

import adconfig.AdFeatureFlags
import app.ads3.InterstitialAds
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import norririx.vn.mobile.R
import utils.getStringRes
import kotlinx.coroutines.launch

class LoadingScanPhotoFragment: LoadingScanFileFragment() {
    override fun startCounting() {
        val activity = mainActivity
        val countFlow = mainViewModel.imageCountFlow
        // The scan runs in viewModelScope, so a recreated fragment finds scanStarted set and does
        // not launch a second scan.
        viewModel.viewModelScope.launch {
            viewModel.runScan(viewModel.imageDataSource, countFlow, activity)
        }
    }

    override fun navigateToNextScreen() {
        // The selection is stored first. The next screen opens only in the ad's callback.
        super.navigateToNextScreen()
        InterstitialAds.show(requireActivity(), AdFeatureFlags.AdSettings.interstitialScanResult) {
            // The inclusive pop takes this loading screen off the back stack, so back from the
            // results skips it.
            createFlowInFlowOut(R.id.scanningImageCompleteFragment) { setPopUpTo(R.id.loadingScanPhotoFragment, true) }
        }
    }

    override fun updateTitle() {
        binding!!.subtitleText.text = getStringRes(R.string.scan_photos,mainActivity)
    }
}

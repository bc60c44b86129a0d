/*
 * Runs the shared scan against the other-files source, titles the screen for it, and on leaving
 * shows the scan-result interstitial before opening the other-files complete screen.
 */
package norririx.vn.mobile.presenter.loadingscanfile

import adconfig.AdFeatureFlags
import app.ads3.InterstitialAds
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import norririx.vn.mobile.R
import utils.getStringRes
import kotlinx.coroutines.launch

class LoadingScanFileOtherFragment: LoadingScanFileFragment() {
    override fun startCounting() {
        val activity = mainActivity
        val countFlow = mainViewModel.fileOtherCountFlow
        // The scan is launched in the view model's scope so it outlives the fragment's view, and
        // the base class calls this only while scanStarted is false.
        viewModel.viewModelScope.launch {
            viewModel.runScan(viewModel.fileOtherDataSource, countFlow, activity)
        }
    }
    override fun navigateToNextScreen() {
        // The selection is stored before the ad shows. The next screen opens only in the ad's
        // callback.
        super.navigateToNextScreen()
        InterstitialAds.show(requireActivity(), AdFeatureFlags.AdSettings.interstitialScanResult) {
            // Popping up to this loading screen inclusively means back from the complete screen
            // does not return here.
            createFlowInFlowOut(R.id.scanningFileOtherCompleteFragment) { setPopUpTo(R.id.loadingScanFileOtherFragment, true) }
        }
    }

    override fun updateTitle() {
        binding!!.subtitleText.text = getStringRes(R.string.scan_other,mainActivity)
    }

}

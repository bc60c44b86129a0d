/*
 * Fills the shared scanning screen for files that are neither images nor videos. It sets a fixed
 * title and icon, logs its own scan-click event, and collects state through a collector bound to
 * the view lifecycle. It then shows the scan interstitial once the base class's own ad step has
 * run.
 */
package norririx.vn.mobile.presenter.scanning

import adconfig.AdFeatureFlags.AdSettings
import app.ads3.InterstitialAds
import analytics.Analytics
import androidx.lifecycle.lifecycleScope
import norririx.vn.mobile.R
import callbacks.AdCallback
import kotlinx.coroutines.launch
import app.scanning.ScanningBaseFragment
import app.scanning.FileOtherLifecycleCollector

class ScanningFileOtherFragment : ScanningBaseFragment() {

  override fun bindViews() {
    binding.count.text = getString(R.string.scan_file_other)
    binding.imageA.setImageResource(R.drawable.ic_file_other)
  }

  override fun logScanClick() {
    Analytics.logEvent("click_scan_file_other")
  }

  override fun observeState() {
    // Launched in the view's lifecycle scope, so collection stops when the view is destroyed
    // rather than when the fragment is.
    viewLifecycleOwner.lifecycleScope.launch { FileOtherLifecycleCollector(this@ScanningFileOtherFragment).collect() }
  }

  override fun showInterstitialAd() {
    super.showInterstitialAd()
    // Same interstitial config as the other scanning screens; only the AdCallback number differs,
    // 15 here.
    InterstitialAds.show(
      requireActivity(),
      AdSettings.scanInterstitial,
      AdCallback(this, 15))
  }
}

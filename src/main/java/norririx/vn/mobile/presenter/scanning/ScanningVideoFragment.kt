/*
 * Video variant of the shared scanning screen. It shows a fixed title and video image and logs its
 * own click event. State is collected through a video collector bound to the view lifecycle, and
 * the base class's ad step runs before the scan interstitial.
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
import app.scanning.VideoLifecycleCollector

class ScanningVideoFragment : ScanningBaseFragment() {

  override fun bindViews() {
    binding.count.text = getString(R.string.scan_videos)
    binding.imageA.setImageResource(R.drawable.img_scan_video)
  }

  override fun logScanClick() {
    Analytics.logEvent("click_scan_video")
  }

  override fun observeState() {
    // Tied to the view lifecycle, so collection ends when the view is destroyed and restarts with
    // a new view.
    viewLifecycleOwner.lifecycleScope.launch { VideoLifecycleCollector(this@ScanningVideoFragment).collect() }
  }

  override fun showInterstitialAd() {
    super.showInterstitialAd()
    // Shares the scan interstitial config; AdCallback gets this fragment and 17.
    InterstitialAds.show(
      requireActivity(),
      AdSettings.scanInterstitial,
      AdCallback(this, 17))
  }
}

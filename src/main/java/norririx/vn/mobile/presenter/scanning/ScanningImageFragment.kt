/*
 * Image variant of the shared scanning screen. Its title is built from a string resource and the
 * inherited label, and its state comes from an image collector bound to the view lifecycle. After
 * the base class's ad step it shows the scan interstitial, passing the number 16 to AdCallback.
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
import app.scanning.ImageLifecycleCollector
import utils.formatString

class ScanningImageFragment : ScanningBaseFragment() {

  override fun bindViews() {
    // The string resource is formatted with label, whereas the file-other and video screens use a
    // fixed getString.
    binding.count.text = formatString(R.string.scan_images, label)
    binding.imageA.setImageResource(R.drawable.img_scan_image)
  }

  override fun logScanClick() {
    Analytics.logEvent("click_scan_photo")
  }

  override fun observeState() {
    // Collection is cancelled with the view's lifecycle scope, so a recreated view starts a fresh
    // collector.
    viewLifecycleOwner.lifecycleScope.launch { ImageLifecycleCollector(this@ScanningImageFragment).collect() }
  }

  override fun showInterstitialAd() {
    // super runs first, then the interstitial, with arguments passed by name.
    super.showInterstitialAd()
    InterstitialAds.show(
      context = requireActivity(),
      config = AdSettings.scanInterstitial,
      onAdClosedOrNotShown = AdCallback(this, 16)
    )
  }
}

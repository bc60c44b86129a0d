/*
 * Shows a full-screen native ad and requests it again on resume only when needed. onPause sets
 * adPending and onStop clears it, so a pause then resume reloads the ad, while pause, stop, resume
 * skips one load.
 */
package ads

import adconfig.AdFeatureFlags
import app.base.BaseFragment
import app.binding.FrameProgressBindingBase
import app.ads3.NativeAdManager
import norririx.vn.mobile.R

class NativeAdFragment : BaseFragment<FrameProgressBindingBase>(R.layout.native_full_screen_fragment) {
    var adPending = true

    override fun initViews() {
        applyWindowInsets(this, binding.root)
    }

    override fun onPause() {
        super.onPause()
        adPending = true
    }

    override fun onResume() {
        super.onResume()
        if (adPending) {
            NativeAdManager.preloadNativeAd(
                requireActivity(),
                AdFeatureFlags.current.nativeAdView,
                binding.frame,
                binding.includedViews.shimmerContainerNative,
                false,
                R.layout.layout_unified_native_ad_common,
                176,
            )
        } else {
            // Skips this load but sets the flag again so the next resume loads.
            adPending = true
        }
    }

    override fun onStop() {
        super.onStop()
        adPending = false
    }
}

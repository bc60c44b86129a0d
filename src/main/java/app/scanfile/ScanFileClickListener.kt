/*
 * Click listener for the scan-complete screen. Action 0 shows an interstitial ad that continues
 * with ScanCompleteNavigation code 1, and every other action continues with code 2.
 * ScanFileCompleteFragment attaches it with actions 0 and 1.
 */
package app.scanfile

import android.view.View
import adconfig.AdFeatureFlags.AdSettings
import app.ads3.InterstitialAds

class ScanFileClickListener(
        private val fragment: ScanFileCompleteFragment,
        private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 ->
                    InterstitialAds.show(
                            fragment.requireActivity(),
                            AdSettings.interstitialAd,
                            ScanCompleteNavigation(fragment, 1)
                    )
            else ->
                    InterstitialAds.show(
                            fragment.requireActivity(),
                            AdSettings.interstitialAd,
                            ScanCompleteNavigation(fragment, 2)
                    )
        }
    }
}

package app.ads3

import app.admodel.InterstitialAdItem

/**
 * Position data for interstitial ad tracking
 */
data class AdPositionData(
    var interstitialAd: InterstitialAdItem? = null,
    var isLoading: Boolean = false,
    var showCount: Int = 0
)

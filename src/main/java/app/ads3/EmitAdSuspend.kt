package app.ads3

import app.admodel.InterstitialAdItem

/** Emits a loaded interstitial into the helper's flow. */
suspend fun InterstitialAdHelper.emitAd(value: InterstitialAdItem) {
  // Wakes a showAd call waiting on the flow.
  stateFlow.emit(value)
}

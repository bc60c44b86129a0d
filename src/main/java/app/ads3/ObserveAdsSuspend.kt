package app.ads3

/** Emits an empty (null) interstitial into the helper's flow. */
suspend fun InterstitialAdHelper.observeAds() {
  // Null stands for no ad; showAd skips null values while waiting.
  stateFlow.emit(null)
}

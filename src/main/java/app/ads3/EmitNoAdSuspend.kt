package app.ads3

/** Emits an empty (null) interstitial into the helper's flow. */
suspend fun InterstitialAdHelper.emitNoAd() {
  // Null stands for no ad; a waiting showAd then calls its onAdClosed.
  stateFlow.emit(null)
}

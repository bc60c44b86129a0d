package app.ads3

import android.content.Context
import kotlinx.coroutines.flow.first

/** Waits for an interstitial from the helper's flow; shows it if ready, else calls [onAdClosed]. */
suspend fun InterstitialAdHelper.showAd(
    activity: Context,
    onAdClosed: () -> Unit,
) {
  // Suspends until an ad, or null for no ad, is emitted.
  val adUnit =
      stateFlow.first() ?: run {
        onAdClosed()
        return
      }
  // An ad that is not ready is skipped and onAdClosed runs at once.
  if (adUnit.isReady()) {
    forceShow(activity, onAdClosed)
  } else {
    onAdClosed()
  }
}

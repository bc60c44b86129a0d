/*
 * Holds loaded native ads and loading flags keyed by placement; loadNativeAd serves a cached ad or
 * runs the load on the IO dispatcher.
 */
package app.ads3

import android.app.Activity
import app.admodel.NativeAdItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdCache {
  val nativeAds: MutableMap<String, NativeAdItem> = mutableMapOf()
  val loadingFlags: MutableMap<String, Boolean> = mutableMapOf()

  suspend fun loadNativeAd(
      activity: Activity,
      placement: String,
      layoutRes: Int,
      autoDestroy: Boolean,
  ): NativeAdItem? {
    var existing = nativeAds[placement]
    if (existing == null) {
      existing =
          withContext(Dispatchers.IO) {
            loadNativeAdSuspend(
                this@AdCache, placement, activity, layoutRes)
          }
    }

    // The ad is still returned, but its entry is dropped, so the next call for that placement
    // loads anew.
    if (autoDestroy) {
      nativeAds.remove(placement)
    }
    return existing
  }
}

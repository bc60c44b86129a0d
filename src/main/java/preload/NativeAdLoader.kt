/*
 * preload passes the activity and config straight to NativeAdManager.preloadIfEnabled and returns
 * whatever that returns.
 */
package preload

import adconfig.NativeAdConfig
import android.app.Activity
import app.ads3.NativeAdManager

/** Preloads the native ad of one ad unit into the native-ad cache, for the screens that show it later. */
class NativeAdLoader(val settings: NativeAdConfig, val config: NativeAdConfig) {
    fun preload(activity: Activity) = NativeAdManager.preloadIfEnabled(activity, config)
}

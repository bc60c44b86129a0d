package preload

import adconfig.NativeAdView2
import android.app.Activity
import app.ads3.NativeAdManager

/** Preloads the native ad of one ad unit into the native-ad cache, for the screens that show it later. */
class NativeAdLoader(val settings: NativeAdView2, val config: NativeAdView2) {
    fun preload(activity: Activity) = NativeAdManager.preloadIfEnabled(activity, config)
}

/*
 * Only forwards to InterstitialAdHelper.preloadAd with the given activity and position config, and
 * returns whatever that returns.
 */
package ads

import android.app.Activity
import app.ads3.InterstitialAdHelper
import app.config.AdPositionConfig

/** Starts loading a position's interstitial ahead of its show (the scan-progress screen preloads the scan-result one). */
object InterstitialAdLoader {
    fun load(activity: Activity, config: AdPositionConfig) = InterstitialAdHelper.preloadAd(activity, config)
}

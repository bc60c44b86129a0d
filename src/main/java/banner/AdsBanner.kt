/*
 * setAdView must run before the banner arrives, because the callback writes into whatever
 * container is held at that moment. With none held, the loaded view is dropped.
 */
package banner

import adcallback.AdCallback
import adconfig.AdFeatureFlags
import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ads.AdsManager

/** The splash banner: loads the configured banner into its container when banners are on. */
class AdsBanner(private val activity: Activity) {
    private var container: FrameLayout? = null

    fun setAdView(container: FrameLayout) {
        this.container = container
    }

    fun init() {
        val config = AdFeatureFlags.bannerConfig
        // When banners are off, nothing is requested and the container stays as it is.
        if (!config.isEnabled) return
        AdsManager.getInstance().loadBanner(activity, config.adUnitId, null, object : AdCallback() {
            override fun onBannerLoaded(adView: ViewGroup) {
                // Clearing first keeps a second init from stacking two banners.
                container?.removeAllViews()
                container?.addView(adView)
            }
        })
    }
}

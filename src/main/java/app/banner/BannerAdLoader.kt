/*
 * Lets an onboarding fragment show a banner. onBannerLoaded puts the view into whatever container
 * is attached when the result arrives, and does nothing without one. So attachTo must run before
 * the load completes. load picks the ad unit and asks AdsManager for the banner; hide only
 * collapses the container.
 */
package app.banner

import adcallback.AdCallback
import adconfig.AdFeatureFlags
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ads.AdsManager
import app.onboarding.AdFragment

/**
 * The banner of an onboarding slide: the given ad unit, or else the enabled remote onboarding
 * banner (banner_intro) of the slide's position, loaded into the container it is attached to.
 */
class BannerAdLoader(private val fragment: AdFragment, private val adUnitId: String?) {
    private var container: FrameLayout? = null

    fun attachTo(container: FrameLayout) {
        this.container = container
    }

    fun load() {
        // An explicit adUnitId wins. Otherwise the first enabled onboarding banner whose
        // slidePosition equals the fragment's _adPosition is used. If there is none, load returns
        // without requesting anything.
        val id = adUnitId ?: AdFeatureFlags.AdSettings.onboardingBanners
            .firstOrNull { it.isEnable && it.slidePosition == fragment._adPosition }?.adId ?: return
        AdsManager.getInstance().loadBanner(fragment.requireActivity(), id, null, object : AdCallback() {
            override fun onBannerLoaded(adView: ViewGroup) {
                // Old views are removed first, so a second load replaces the banner instead of
                // stacking it.
                container?.removeAllViews()
                container?.addView(adView)
            }
        })
    }

    fun hide() {
        container?.visibility = View.GONE
    }
}

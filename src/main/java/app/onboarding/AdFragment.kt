/*
 * Shows one onboarding slide whose _adPosition chooses the icon, the action text and whether a
 * banner ad is loaded. On each resume it puts the native ad in either the top or the bottom
 * container, as remote config decides, then preloads it unless that position's flag turns it off.
 * loadAdsOnResume decides whether a resume reloads: it is set to true in onPause and to false in
 * onStop. After a plain pause the next resume reloads, while coming back from a stop skips one
 * reload.
 */
package app.onboarding

import android.view.View
import android.widget.FrameLayout
import adconfig.AdFeatureFlags
import app.ads3.NativeAdManager
import app.banner.BannerAdLoader
import app.base.BaseFragment
import app.binding.CardGridBinding
import app.remoteconfig.RemoteConfig
import util.ViewUtils
import com.facebook.shimmer.ShimmerFrameLayout

class AdFragment : BaseFragment<CardGridBinding>(
    2131558733
) {
    /**
     * Starts true, so the first onResume preloads the native ad.
     */
    private var loadAdsOnResume = true
    /**
     * Public so a caller can change it before initViews runs; the init block sets 1 as the
     * default.
     */
    var _adPosition: Int
    /**
     * Lazy, so the loader is only built when initBannerAd first runs; only positions 1 and 2 call
     * it.
     */
    private val _bannerAdLoader = lazy {
        BannerAdLoader(
            this,
            null
        )
    }

    init {
        _adPosition = 1
    }

    private val requireBindingAsCardGrid: CardGridBinding
        get() = binding

    override fun initViews() {
        BaseFragment.applyWindowInsets(this, this.requireBindingAsCardGrid.root)
        // Positions 1 and 2 each get their own icon and text plus a banner; any other value takes
        // the third icon and text and never touches the banner.
        when (this._adPosition) {
            1 -> {
                this.initBannerAd()
                this.requireBindingAsCardGrid.actionText.text = ViewUtils.getString(
                    2132017824,
                    this.requireActivity()
                )
                this.requireBindingAsCardGrid.iconView.setImageResource(2131231304)
            }
            2 -> {
                this.initBannerAd()
                this.requireBindingAsCardGrid.iconView.setImageResource(2131231305)
                this.requireBindingAsCardGrid.actionText.text = ViewUtils.getString(
                    2132017825,
                    this.requireActivity()
                )
            }
            else -> {
                this.requireBindingAsCardGrid.iconView.setImageResource(2131231306)
                this.requireBindingAsCardGrid.actionText.text = ViewUtils.getString(
                    2132017826,
                    this.requireActivity()
                )
            }
        }
    }

    fun initBannerAd() {
        val bannerViewList = AdFeatureFlags.AdSettings.onboardingBanners
        // The banner loads only if some configured onboarding banner has slidePosition equal to
        // this slide; otherwise the loader is still attached, then hidden. In both branches
        // flBanner's visibility follows bannerFlag.third(), whatever the position.
        if (bannerViewList.any { it.slidePosition == _adPosition }) {
            this.requireBindingAsCardGrid.flBanner.visibility =
                if (AdFeatureFlags.AdSettings.bannerFlag.third()) View.VISIBLE else View.GONE
            (this._bannerAdLoader.value).attachTo(this.requireBindingAsCardGrid.flBanner)
            (this._bannerAdLoader.value).load()
        } else {
            this.requireBindingAsCardGrid.flBanner.visibility =
                if (AdFeatureFlags.AdSettings.bannerFlag.third()) View.VISIBLE else View.GONE
            (this._bannerAdLoader.value).attachTo(this.requireBindingAsCardGrid.flBanner)
            (this._bannerAdLoader.value).hide()
        }
    }

    override fun onPause() {
        super.onPause()
        this.loadAdsOnResume = true
    }

    override fun onResume() {
        super.onResume()
        if (this.loadAdsOnResume) {
            val adContainer: FrameLayout
            val shimmerContainer: ShimmerFrameLayout
            // The top container is paired with secondItemView's shimmer and the bottom with
            // firstItemView's; the !! throws if the binding lacks that view. The unused container
            // is hidden.
            if (RemoteConfig.getInstance().showAdOnTop()) {
                adContainer = this.requireBindingAsCardGrid.flNativeAdTop
                shimmerContainer =
                    this.requireBindingAsCardGrid.secondItemView!!.shimmerContainerNative
                ViewUtils.visible(this.requireBindingAsCardGrid.flNativeAdTop)
                ViewUtils.gone(this.requireBindingAsCardGrid.flNativeAdBottom)
            } else {
                adContainer = this.requireBindingAsCardGrid.flNativeAdBottom
                shimmerContainer =
                    this.requireBindingAsCardGrid.firstItemView!!.shimmerContainerNative
                ViewUtils.gone(this.requireBindingAsCardGrid.flNativeAdTop)
                ViewUtils.visible(this.requireBindingAsCardGrid.flNativeAdBottom)
            }
            // Positions 1, 2 and 3 are gated by nativeNextFlag's first, second and third values. A
            // false flag hides the container and returns before the preload. Any other position
            // skips these view changes and always preloads.
            when (this._adPosition) {
                1 -> {
                    ViewUtils.invisible(this.requireBindingAsCardGrid.tvNext)
                    ViewUtils.visible(this.requireBindingAsCardGrid.btnNext)
                    if (!AdFeatureFlags.AdSettings.nativeNextFlag.first()) {
                        ViewUtils.gone(adContainer)
                        return
                    }
                }
                2 -> {
                    ViewUtils.invisible(this.requireBindingAsCardGrid.tvNext)
                    ViewUtils.visible(this.requireBindingAsCardGrid.btnNext)
                    if (!AdFeatureFlags.AdSettings.nativeNextFlag.second()) {
                        ViewUtils.gone(adContainer)
                        return
                    }
                }
                3 -> {
                    ViewUtils.invisible(this.requireBindingAsCardGrid.tvNext)
                    ViewUtils.visible(this.requireBindingAsCardGrid.btnNext)
                    if (!AdFeatureFlags.AdSettings.nativeNextFlag.third()) {
                        ViewUtils.gone(adContainer)
                        return
                    }
                }
            }
            NativeAdManager.preloadNativeAd(
                this.requireActivity(),
                AdFeatureFlags.AdSettings.nativeAdPlacement,
                adContainer,
                shimmerContainer,
                true,
                null,
                208
            )
        } else {
            // Re-arms the flag, so only one resume is skipped after a stop.
            this.loadAdsOnResume = true
        }
    }

    override fun onStop() {
        super.onStop()
        // Runs after onPause has set the flag to true, so a resume after a stop finds it false.
        this.loadAdsOnResume = false
    }
}

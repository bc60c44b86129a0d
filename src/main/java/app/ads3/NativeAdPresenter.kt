/*
 * Loads a native ad for the configured unit while a shimmer placeholder runs. On success it
 * inflates the layout, colors the card and button from config, binds each asset view, replaces the
 * container contents and calls onAdShown. A null load result hands both views to
 * AdConfigHolder.applyFallback instead. With refresh set, a further load follows on the IO
 * dispatcher after the ad is shown.
 */
package app.ads3

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.card.MaterialCardView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import adconfig.NativeAdConfig
import app.ads.AdsManager
import adconfig.AdConfigHolder
import norririx.vn.mobile.R
import animation.RefreshRunnable

internal class NativeAdPresenter(
    private val shimmerLayout: ShimmerFrameLayout,
    private val adContainer: FrameLayout,
    private val layoutResId: Int?,
    private val nativeConfig: NativeAdConfig,
    private val activity: Activity,
    private val refresh: Boolean,
    private val useFallback: Boolean,
    private val onAdShown: () -> Unit
) {
    /**
     * Must be called on the main thread, since it changes views directly and only the follow-up
     * load switches to IO.
     */
    suspend fun present() {
        adContainer.apply {
            shimmerLayout.apply {
                startShimmer()
                visibility = View.VISIBLE
            }
            visibility = View.VISIBLE
        }

        // An explicit layout wins. Otherwise the config's template type picks one through
        // layoutForTemplate.
        val resolvedLayout = layoutResId
            ?: NativeAdManager.layoutForTemplate(nativeConfig.templateType())

        // The same layout id that is inflated below is passed to the repository, together with the
        // refresh flag.
        val adInstance = NativeAdManager.adRepository.loadNativeAd(
            activity,
            nativeConfig.adUnitId(),
            resolvedLayout,
            refresh
        )

        if (adInstance != null) {
            val inflater = LayoutInflater.from(activity)
            // Inflated with no parent, so the layout's root must be a NativeAdView. It must also
            // contain ad_call_to_action and native_ad_card_view, because the lines below use them
            // outside any try.
            val nativeAdView: NativeAdView = inflater.inflate(resolvedLayout, null) as NativeAdView

            val nativeAdButton = nativeAdView.findViewById<AppCompatButton>(R.id.ad_call_to_action)
            val nativeAdCard = nativeAdView.findViewById<MaterialCardView>(R.id.native_ad_card_view)
            // Each config color must be a string Color.parseColor accepts, such as "#RRGGBB".
            // Otherwise it throws and no ad is attached.
            nativeAdCard.backgroundTintList = ColorStateList.valueOf(Color.parseColor(nativeConfig.backgroundColor()))
            nativeAdCard.strokeColor = Color.parseColor(nativeConfig.strokeColor())
            nativeAdButton.backgroundTintList = ColorStateList.valueOf(Color.parseColor(nativeConfig.buttonColor()))
            nativeAdCard.invalidate()
            nativeAdButton.invalidate()

            // The shimmer is stopped only on this success path. On the null path, applyFallback
            // receives it still running.
            shimmerLayout.apply {
                stopShimmer()
                visibility = View.GONE
            }
            adContainer.visibility = View.VISIBLE
            val adsManager = AdsManager.getInstance()
            val nativeAd: NativeAd = adInstance.nativeAd
            with(nativeAdView) {
                mediaView = nativeAdView.findViewById(R.id.ad_media)
                // Skipped when the layout has no ad_media view. Otherwise RefreshRunnable runs on
                // that view's thread 1000 ms later.
                mediaView?.postDelayed(RefreshRunnable(10, adsManager, this), 1000L)
                headlineView = nativeAdView.findViewById(R.id.ad_headline)
                bodyView = nativeAdView.findViewById(R.id.ad_body)
                callToActionView = nativeAdButton
                iconView = nativeAdView.findViewById(R.id.ad_app_icon)
                priceView = nativeAdView.findViewById(R.id.ad_price)
                starRatingView = nativeAdView.findViewById(R.id.ad_stars)
                advertiserView = nativeAdView.findViewById(R.id.ad_advertiser)
            }

            // Each asset is bound in its own try, so a missing view or an unexpected view type
            // only logs for that asset and the others are still bound.
            try {
                (nativeAdView.headlineView as TextView).text = nativeAd.headline
            } catch (p: Exception) {
                p.printStackTrace()
            }
            try {
                // A null asset hides its view with INVISIBLE, which keeps its space. Only the icon
                // uses GONE below, which frees its space.
                if (nativeAd.getBody() == null) {
                    nativeAdView.bodyView!!.visibility = View.INVISIBLE
                } else {
                    nativeAdView.bodyView!!.visibility = View.VISIBLE
                    (nativeAdView.bodyView as TextView).text = nativeAd.getBody()
                }
            } catch (p: Exception) {
                p.printStackTrace()
            }
            try {
                if (nativeAd.getCallToAction() == null) {
                    nativeAdView.callToActionView!!.visibility = View.INVISIBLE
                } else {
                    nativeAdView.callToActionView!!.visibility = View.VISIBLE
                    (nativeAdView.callToActionView as TextView).text = nativeAd.getCallToAction()
                }
            } catch (p: Exception) {
                p.printStackTrace()
            }
            try {
                if (nativeAd.getIcon() == null) {
                    nativeAdView.iconView!!.visibility = View.GONE
                } else {
                    (nativeAdView.iconView as ImageView).setImageDrawable(
                        nativeAd.getIcon()!!.getDrawable()
                    )
                    nativeAdView.iconView!!.visibility = View.VISIBLE
                }
            } catch (p: Exception) {
                p.printStackTrace()
            }
            try {
                if (nativeAd.getPrice() == null) {
                    nativeAdView.priceView!!.visibility = View.INVISIBLE
                } else {
                    nativeAdView.priceView!!.visibility = View.VISIBLE
                    (nativeAdView.priceView as TextView).text = nativeAd.getPrice()
                }
            } catch (p: Exception) {
                p.printStackTrace()
            }
            try {
                if (nativeAd.getStarRating() == null) {
                    nativeAdView.starRatingView!!.visibility = View.INVISIBLE
                } else {
                    (nativeAdView.starRatingView!! as RatingBar).rating =
                        nativeAd.getStarRating()!!.toFloat()
                    nativeAdView.starRatingView!!.visibility = View.VISIBLE
                }
            } catch (p: Exception) {
                p.printStackTrace()
            }
            try {
                if (nativeAd.getAdvertiser() == null) {
                    nativeAdView.advertiserView!!.visibility = View.INVISIBLE
                } else {
                    (nativeAdView.advertiserView as TextView).text = nativeAd.getAdvertiser()
                    nativeAdView.advertiserView!!.visibility = View.VISIBLE
                }
            } catch (p: Exception) {
                p.printStackTrace()
            }
            // Called after every asset view is assigned, so the SDK can map the ad's assets to
            // those views.
            nativeAdView.setNativeAd(nativeAd)
            adContainer.apply {
                // Clears the container first so the new ad view replaces whatever was there
                // before.
                removeAllViews()
                addView(nativeAdView)
            }

            onAdShown()

            if (refresh) {
                withContext(Dispatchers.IO) {
                    // Its result is not used in this method. The ad already shown stays in the
                    // container.
                    NativeAdManager.adRepository.loadNativeAd(activity, nativeConfig.adUnitId(), resolvedLayout, true)
                }
            }
        } else AdConfigHolder.applyFallback(useFallback, shimmerLayout, adContainer)
    }
}

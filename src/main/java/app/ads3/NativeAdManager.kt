/*
 * Starts native ad loads for activities from a main-thread coroutine scope. preloadNativeAd sends
 * a disabled config straight to the display strategy and otherwise launches loadAndShowNativeAd
 * with auto-refresh on. preloadIfEnabled does nothing for a disabled config; otherwise it maps the
 * config's template name to a layout and runs loadNativeAdSuspend against the cache on the IO
 * dispatcher. Both entry points return at once, without waiting for the load.
 */
package app.ads3

import adconfig.NativeAdConfig
import adconfig.AdConfigHolder
import android.app.Activity
import android.util.Log
import android.widget.FrameLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import norririx.vn.mobile.R
import preload.NativeAdLoader

object NativeAdManager {
    /**
     * Must be assigned before preloadIfEnabled's coroutine reads it; otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adRepository: AdCache
    lateinit var adDisplayStrategy: AdConfigHolder

    /**
     * SupervisorJob keeps one failed launch from cancelling the others; launched work starts on
     * the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Example: "native_full_screen" gives the full-screen layout, while an unlisted name such as
     * "native_large" gets the small CTA-top layout.
     */
    fun layoutForTemplate(templateSize: String): Int {
        return when (templateSize) {
            "native_small_cta_right" -> R.layout.ad_template_view_small_cta_right
            "native_full_screen" -> R.layout.ad_template_view_full_screen
            "native_medium_cta_right" -> R.layout.ad_template_view_medium_cta_right
            "native_small_cta_bot" -> R.layout.ad_template_view_small_cta_bot
            "native_medium_cta_bot" -> R.layout.ad_template_view_medium_cta_bot
            "native_medium_cta_top" -> R.layout.ad_template_view_medium_cta_top
            // "native_small_cta_top" and unknown sizes share this layout
            else -> R.layout.ad_template_view_small_cta_top
        }
    }

    fun preloadNativeAd(
        activity: Activity,
        nativeConfig: NativeAdConfig,
        adPlaceHolder: FrameLayout,
        shimmerFrameLayout: ShimmerFrameLayout,
        isLanguageScreen: Boolean = false,
        layoutResId: Int? = null,
        expectedPlacement: Int? = null
    ) {
        val onLoaded: (NativeAd?) -> Unit = {}
        Log.d("NativeAdManager", "preloadNativeAd: ${nativeConfig.adUnitId} ${nativeConfig.enabled}")
        // A disabled config loads nothing; the placeholder and shimmer are passed to the display
        // strategy's show call instead.
        if (!nativeConfig.enabled) {
            adDisplayStrategy.show(isLanguageScreen, shimmerFrameLayout, adPlaceHolder)
            return
        }
        scope.launch {
            loadAndShowNativeAd(shimmerFrameLayout = shimmerFrameLayout, adPlaceHolder = adPlaceHolder, layoutResId = layoutResId, expectedPlacement = expectedPlacement,
                nativeConfig = nativeConfig, activity = activity, autoRefresh = true, isLanguageScreen = isLanguageScreen, onAdLoaded = onLoaded)
        }
    }

    fun preloadIfEnabled(activity: Activity, nativeConfig: NativeAdConfig) {
        if (!nativeConfig.enabled) return
        // The layout is resolved from the template name on the caller's thread, before the
        // coroutine launches.
        val layout = layoutForTemplate(nativeConfig.templateSize)

        scope.launch {
            val repository = adRepository
            val adId = nativeConfig.adUnitId
            // The load runs off the main thread; preloadIfEnabled has already returned by the time
            // it finishes.
            withContext(Dispatchers.IO) {
                loadNativeAdSuspend(
                    cache = repository,
                    placement = adId,
                    activity = activity,
                    layoutRes = layout,
                )
            }
        }
    }

    /** The splash's native preloaders, one per ad unit, shared across screens. */
    val loaders = HashMap<String, NativeAdLoader>()
}

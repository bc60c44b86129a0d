/*
 * Wraps the native-ad flow in a NativeAdPresenter. It receives the shimmer, placeholder, layout,
 * config, activity and the refresh and language-screen flags, and its present call does the work.
 * The lambda given to the presenter reports to onAdLoaded with null.
 */
package app.ads3

import adconfig.NativeAdConfig
import android.app.Activity
import android.widget.FrameLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Loads the native ad of [nativeConfig] into [adPlaceHolder] (in [layoutResId], or the configured
 * template), with the shimmer running meanwhile and the no-ad look when none comes.
 */
internal suspend fun loadAndShowNativeAd(
    shimmerFrameLayout: ShimmerFrameLayout,
    adPlaceHolder: FrameLayout,
    layoutResId: Int?,
    expectedPlacement: Int?,
    nativeConfig: NativeAdConfig,
    activity: Activity,
    autoRefresh: Boolean,
    isLanguageScreen: Boolean,
    onAdLoaded: (NativeAd?) -> Unit,
) {
    NativeAdPresenter(shimmerFrameLayout, adPlaceHolder, layoutResId, nativeConfig, activity, autoRefresh, isLanguageScreen) {
        onAdLoaded(null)
    }.present()
}

package app.ads3

import android.app.Activity
import app.admodel.NativeAdItem
import app.ads.AdmobAdListener
import app.ads.AdmobNativeAdLoadedListener
import app.ads.AdsManager
import app.ads2.AdsController
import app.ads2.MaxNativeAdLoadListener
import app.ads2.NativeAdLoadListener
import app.purchase.PurchaseManager
import app.maxads.MaxAdsManager
import app.maxads.MaxNativeAdListener
import app.maxads.MaxRevenueListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAdOptions
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.Arrays
import kotlin.coroutines.resume

/**
 * Loads the native ad for [placement] with the configured platform (0 = AdMob, 1 = AppLovin MAX),
 * or waits while another load of the same placement is in progress.
 */
suspend fun loadNativeAdSuspend(
    cache: AdCache,
    placement: String,
    activity: Activity,
    layoutRes: Int,
): NativeAdItem? {
  // Only a caller that finds no load running starts one; others go to the polling loop below.
  if (cache.loadingFlags[placement] != true) {
    return suspendCancellableCoroutine { cont ->
      cache.loadingFlags[placement] = true
      val controller = AdsController.getInstance()
      val callback =
          AdCallbacks(
              0, (cache), (placement),
              (cont))

      // A platform value other than 0 or 1 starts no load.
      when (controller.adsConfig.platform) {
        0 -> {
          val adsManager = AdsManager.getInstance()
          val appLovinListener =
              NativeAdLoadListener(
                  (callback), (layoutRes))
          // Placements listed in that string array also log an ad event before loading.
          if (Arrays.asList(*activity.resources.getStringArray(2130903043)).contains(placement)) {
            AdsManager.showTestAdWarning(activity, 5, placement)
          }
          // When purchases changed, no load is started and the request ends with no ad.
          if (PurchaseManager.getInstance().purchasesChanged) {
            cache.loadingFlags[placement] = false
            cont.resume(null)
            return@suspendCancellableCoroutine
          }
          // Video content in the native ad starts muted.
          val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
          val nativeAdOptions =
              NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
          val adLoader =
              AdLoader.Builder(activity, placement)
                  .forNativeAd(
                      AdmobNativeAdLoadedListener(
                          (appLovinListener),
                          (activity), (placement)))
                  .withAdListener(
                      AdmobAdListener(
                          (adsManager),
                          appLovinListener, activity, placement, 1))
                  .withNativeAdOptions(nativeAdOptions)
                  .build()
          adLoader.loadAd(AdRequest.Builder().build())
        }

        1 -> {
          val maxAdsManager = MaxAdsManager.getInstance()
          val maxListener =
              MaxNativeAdLoadListener(
                  (callback), (layoutRes))
          if (PurchaseManager.getInstance().purchasesChanged) {
            cache.loadingFlags[placement] = false
            cont.resume(null)
            return@suspendCancellableCoroutine
          }
          val binder =
              MaxNativeAdViewBinder.Builder(layoutRes)
                  .setTitleTextViewId(2131361887)
                  .setBodyTextViewId(2131361881)
                  .setAdvertiserTextViewId(2131361879)
                  .setIconImageViewId(2131361880)
                  .setMediaContentViewGroupId(2131361888)
                  .setOptionsContentViewGroupId(2131361889)
                  .setCallToActionButtonId(2131361882)
                  .build()
          // Kept on the shared manager; the same view is handed to the loader below.
          maxAdsManager.nativeAdView =
              MaxNativeAdView(binder, activity)
          val maxLoader = MaxNativeAdLoader(placement, activity)
          maxLoader.setRevenueListener(
              MaxRevenueListener(
                  (activity), 0))
          maxLoader.setNativeAdListener(
              MaxNativeAdListener(
                  (maxAdsManager), maxListener))
          maxLoader.loadAd(maxAdsManager.nativeAdView)
        }
      }
    }
  }

  // Polls every 100 ms until the loading caller's callback clears the flag, then reads the cache,
  // which holds nothing after a failure.
  while (cache.loadingFlags[placement] == true) {
    delay(100)
  }
  return cache.nativeAds[placement]
}

/*
 * Runs at most one native-ad load per placement while the flag is set: the first caller sets it
 * and suspends until an AdCallbacks with opcode 0 stores the ad and resumes it, and later callers
 * poll the flag and read the cache. Both loaders wrap that same callback in a listener bound to
 * layoutRes, and both give up with null when purchases changed.
 */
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
import norririx.vn.mobile.R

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
  if (cache.loadingFlags[placement] != true) {
    return suspendCancellableCoroutine { cont ->
      cache.loadingFlags[placement] = true
      val controller = AdsController.getInstance()
      val callback =
          AdCallbacks(
              0, (cache), (placement),
              (cont))

      when (controller.adsConfig.platform) {
        0 -> {
          val adsManager = AdsManager.getInstance()
          val admobListener =
              NativeAdLoadListener(
                  (callback), (layoutRes))
          // A test ad id gets the test-id warning before loading.
          if (Arrays.asList(*activity.resources.getStringArray(R.array.ad_ids_test)).contains(placement)) {
            AdsManager.showTestAdWarning(activity, 5, placement)
          }
          // When purchases changed, no load is started and the request ends with no ad.
          if (PurchaseManager.getInstance().purchasesChanged) {
            // The flag is cleared before resuming, letting any waiting callers leave their loop;
            // they find no cached ad and also get null.
            cache.loadingFlags[placement] = false
            cont.resume(null)
            return@suspendCancellableCoroutine
          }
          // Video in the native ad starts muted.
          val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
          val nativeAdOptions =
              NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
          val adLoader =
              AdLoader.Builder(activity, placement)
                  .forNativeAd(
                      AdmobNativeAdLoadedListener(
                          admobListener,
                          (activity), (placement)))
                  .withAdListener(
                      AdmobAdListener(
                          (adsManager),
                          admobListener, activity, placement))
                  .withNativeAdOptions(nativeAdOptions)
                  .build()
          // The coroutine stays suspended after this call; the result comes later through the
          // listeners built above.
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
          // Maps the ad's title, body, advertiser, icon, media, options and call-to-action to view
          // ids expected in layoutRes.
          val binder =
              MaxNativeAdViewBinder.Builder(layoutRes)
                  .setTitleTextViewId(R.id.ad_headline)
                  .setBodyTextViewId(R.id.ad_body)
                  .setAdvertiserTextViewId(R.id.ad_advertiser)
                  .setIconImageViewId(R.id.ad_app_icon)
                  .setMediaContentViewGroupId(R.id.ad_media)
                  .setOptionsContentViewGroupId(R.id.ad_options_view)
                  .setCallToActionButtonId(R.id.ad_call_to_action)
                  .build()
          // The view is kept on the shared MaxAdsManager and handed to loadAd, so each MAX load
          // replaces the one stored before.
          maxAdsManager.nativeAdView =
              MaxNativeAdView(binder, activity)
          val maxLoader = MaxNativeAdLoader(placement, activity)
          maxLoader.setRevenueListener(
              MaxRevenueListener(
                  activity))
          maxLoader.setNativeAdListener(
              MaxNativeAdListener(
                  (maxAdsManager), maxListener))
          maxLoader.loadAd(maxAdsManager.nativeAdView)
        }
      }
    }
  }

  // Only reached when a load was already running: checks every 100 ms until that load clears the
  // flag, then returns what it cached.
  while (cache.loadingFlags[placement] == true) {
    delay(100)
  }
  // Null after a failed load, since the failure path removes the entry.
  return cache.nativeAds[placement]
}

/*
 * Handles ad events in one callback class whose opcode also fixes what the three untyped captures
 * hold: for 0 the AdCache, placement and a suspended continuation; for 1 a closure, the
 * InterstitialAdHelper and a Context; for 2 the ad to fill and the downstream callback. Each
 * override returns at once for any opcode it does not serve.
 */
package app.ads3

import android.content.Context
import app.admodel.AdStatus
import app.admodel.InterstitialAdItem
import app.admodel.NativeAdItem
import app.ads2.AdsController
import adlisteners.AdErrorInfo
import adlisteners.AdEventCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Ad callback with three variants picked by [opcode]: 0 fills the native-ad cache, 1 serves the
 * interstitial helper, 2 forwards a loaded interstitial to another callback.
 */
class AdCallbacks(
  val opcode: Int,
  val capture0: Any?,
  val capture1: Any?,
  val capture2: Any?,
) : AdEventCallback() {
  /**
   * Builds the opcode 2 variant; the controller goes to capture2, which no shown method reads.
   */
  constructor(
    controller: AdsController?,
    ad: InterstitialAdItem?,
    callback: AdEventCallback?,
  ) : this(2, ad, callback, controller) {
  }

  override fun h() {
    if (opcode != 1) {
      return
    }
    // lastShownTime is written only while still zero, keeping the first dismissal time, while
    // lastDismissTime moves on every dismissal.
    if (InterstitialAds.lastShownTime == 0L) {
      InterstitialAds.lastShownTime = System.currentTimeMillis()
    }
    InterstitialAds.lastDismissTime = System.currentTimeMillis()
    val helper = (capture1 as InterstitialAdHelper)
    val state = helper.state
    // The show is counted and the used ad cleared before the reload, so the helper's state never
    // keeps a spent interstitial.
    state.showCount++
    state.interstitialAd = null
    helper.loadAd((capture2 as Context))
  }

  override fun j(ad: InterstitialAdItem?) {
    if (opcode != 2) {
      return
    }
    // A null ad is reported downstream as error code 7 instead of being treated as loaded.
    if (ad != null) {
      (capture0 as InterstitialAdItem).loadedAd = ad.loadedAd
      (capture0 as InterstitialAdItem).status = AdStatus.AD_LOADED
      ((capture1 as AdEventCallback)).j((capture0 as InterstitialAdItem))
    } else {
      ((capture1 as AdEventCallback)).f(
          AdErrorInfo("Interstitial loaded but null", 7))
    }
  }

  /**
   * The ad is cached and the flag cleared before resuming, so callers polling the flag in
   * loadNativeAdSuspend find the ad once they stop waiting.
   */
  override fun k(nativeAd: NativeAdItem) {
    if (opcode != 0) {
      return
    }
    (capture0 as AdCache).nativeAds[(capture1 as String)] = nativeAd
    (capture0 as AdCache).loadingFlags[(capture1 as String)] = false
    (capture2 as Continuation<NativeAdItem?>)
        .resume(nativeAd)
  }

  /** Runs the waiting caller's callback (opcode 1), as l does. */
  fun dispatch() = l()

  override fun l() {
    if (opcode != 1) {
      return
    }
    (capture0 as () -> Unit).invoke()
  }

  override fun f(error: AdErrorInfo?) {
    when (opcode) {
      // On failure the flag is cleared and any cached entry removed, and the suspended loader
      // resumes with null.
      0 -> {
        (capture0 as AdCache).loadingFlags[(capture1 as String)] = false
        (capture0 as AdCache).nativeAds.remove((capture1 as String))
        (capture2 as Continuation<NativeAdItem?>)
            .resume(null)
      }
      2 -> (capture1 as AdEventCallback).f(error)
      else -> return
    }
  }
}

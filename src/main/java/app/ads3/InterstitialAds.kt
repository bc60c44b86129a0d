package app.ads3

import android.app.Activity
import android.util.Log
import androidx.fragment.app.FragmentActivity
import adconfig.AdFeatureFlags
import app.config.AdPositionConfig
import app.dialog.LoadingDialog
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/**
 * A singleton object that manages the display of interstitial ads in the application.
 *
 * This object maintains a map of [InterstitialAdHelper] instances for different ad positions and handles
 * ad loading and display based on configuration and conditions like time intervals and ad availability.
 */
object InterstitialAds {
    /**
     * Keyed by ad unit id. getOrPut keeps the first helper, so the configs of later callers with
     * the same id are ignored.
     */
    val helpers = ConcurrentHashMap<String, InterstitialAdHelper>()
    /**
     * Shared by all positions, so the intervals below are global, not per position.
     */
    var lastShownTime: Long = 0L
    var lastDismissTime: Long = 0L

    /**
     * Displays an interstitial ad based on the provided position configuration and conditions.
     *
     * This function retrieves or creates an [InterstitialAdHelper] for the given ad position. It checks
     * if the ad can be shown based on configuration settings (e.g., enabled status, time intervals,
     * and show count). If the ad is loaded and ready, it is displayed; otherwise, the ad is loaded
     * asynchronously (if allowed) and the callback is invoked immediately if the ad cannot be shown.
     *
     * @param context The current activity used to show the ad.
     * @param config The configuration for the specific ad position.
     * @param onAdClosedOrNotShown Callback invoked when the ad is closed or if it cannot be shown
     *        due to configuration or loading issues.
     */
    fun show(context: FragmentActivity,
             config: AdPositionConfig,
             onAdClosedOrNotShown: () -> Unit) {

        // Get or create the InterstitialAdHelper for the specific ad position
        val helper = helpers.getOrPut(config.adUnitId()) {
            InterstitialAdHelper(
                AdFeatureFlags.AdSettings.interstitialConfig,
                config,
            )
        }

        val currentTime = System.currentTimeMillis()

        // Calculate time since the last shown ad. If ad was never shown, lastSeenTime will be huge compared to currentTime if lastShownTime=0
        val lastSeenTime = currentTime - lastShownTime

        // Calculate time since the last dismissed ad
        val elapsedSinceLastDismiss = currentTime - lastDismissTime

        // Check if the ad can be shown based on configuration and conditions
        val adCanBeShown = helper.positionConfig.isEnabled() &&
                helper.state.showCount < helper.commonConfig.maxShowCount() &&
                (lastShownTime == 0L || lastSeenTime < helper.commonConfig.sessionIntervalSeconds() * 1000L) && // A. Session Interval (cap)
                elapsedSinceLastDismiss >= helper.commonConfig.requestIntervalSeconds() * 1000L // B. Request Interval (cooldown)
        if (adCanBeShown) {
            // Check if the ad is loaded and ready
            if (helper.state.interstitialAd?.isReady() == true) {
                // Show the loaded ad
                helper.forceShow(context, onAdClosedOrNotShown)
            } else {

                // Ad is not loaded, show dialog and try to load
                if (!helper.positionConfig.waitForLoad()) {
                    // With waitForLoad off, the callback runs at once and no load is started for
                    // this call.
                    onAdClosedOrNotShown()
                    return
                }

                if (!helper.state.isLoading) {
                    helper.loadAd(context) // Start loading the ad
                }

                // Show a loading dialog while the ad loads
                val loadingDialog = if (context is Activity && !context.isFinishing && !context.isDestroyed) {
                    LoadingDialog(context, 1).apply {
                        setCancelable(false)
                    }
                } else {
                    Log.e("InterstitialAdHelper", "Invalid context for showing dialog")
                    null
                }

                // From here on the callback is delivered by the task or by forceShow, not by this
                // method.
                val task = InterstitialShowTask(loadingDialog, onAdClosedOrNotShown, helper, context)
                helper.scope.launch {
                    task.run()
                }
            }
        } else {
            // Ad cannot be shown
            onAdClosedOrNotShown()
        }
    }
}

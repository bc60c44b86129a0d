/*
 * Shows an optional loading dialog, then waits up to 5 seconds for the helper's next load event
 * before handing over to forceShow. On timeout or any other exception the caller's callback runs
 * instead, and the finally block dismisses the dialog in every case.
 */
package app.ads3

import android.app.Dialog
import android.content.Context
import android.util.Log
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout

internal class InterstitialShowTask(
    private val dialog: Dialog?,
    private val onAdClosed: () -> Unit,
    private val helper: InterstitialAdHelper,
    private val context: Context
) {
    suspend fun run() {
        try {
            dialog?.show()

            withTimeout(5000L) {
                // Wait for the pending load to finish, then show the ad
                helper.adLoadedEvents.first()
                helper.forceShow(context, onAdClosed)
            }
        } catch (e: Exception) {
            if (e is TimeoutCancellationException) {
                Log.e("InterstitialAdHelper", "Ad loading timed out after 5 seconds")
            } else {
                Log.e("InterstitialAdHelper", "Exception while showing ad: ${e.message}", e)
            }
            onAdClosed()
        } finally {
            helper.dismissDialog(dialog)
        }
    }
}

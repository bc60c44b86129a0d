/*
 * Writes ad clicks and paid events as debug lines to Logcat under the AzAds tag; a null ad unit id
 * prints as null.
 */
package app.analytics

import android.content.Context
import android.util.Log

/** Logs ad events (clicks, paid impressions); nothing is sent anywhere. */
object AdEventLogger {
    @JvmStatic
    fun logClick(context: Context?, adUnitId: String?) {
        Log.d("AzAds", "ad click: $adUnitId")
    }

    @JvmStatic
    fun logPaid(adUnitId: String?) {
        Log.d("AzAds", "ad paid event: $adUnitId")
    }
}

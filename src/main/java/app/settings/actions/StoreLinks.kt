/*
 * Context helpers for a network check and two browse intents. The store helper tries the store
 * app's scheme first and, when no activity handles it, retries with the web page. The privacy
 * helper has no second try.
 */
package app.settings.actions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import norririx.vn.mobile.R

/** Whether the device has a connected network. */
@Suppress("DEPRECATION")
fun isNetworkAvailable(context: Context): Boolean {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // No active network, or one that is not connected, gives false.
    return manager.activeNetworkInfo?.isConnected == true
}

/** Opens this app's page in the Play Store app, or on the web when the store is missing. */
fun openStorePage(context: Context) {
    val packageName = context.packageName
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (e: ActivityNotFoundException) {
        // This start is outside the try, so its own ActivityNotFoundException reaches the caller.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
    }
}

/** Opens the privacy policy page. */
fun openPrivacyPolicy(context: Context) {
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.privacy_policy_url))))
    } catch (e: ActivityNotFoundException) {
    }
}

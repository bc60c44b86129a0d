/*
 * Opens legal pages: each extension reads its URL from a string resource and passes it to
 * openLink.
 */
package norririx.vn.mobile.sub

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import norririx.vn.mobile.R

/** Opens the privacy policy in the browser. */
fun Activity.privacyPolicy() = openLink(getString(R.string.privacy_policy_url))

/** Opens the terms of use in the browser. */
fun Activity.termOfUse() = openLink(getString(R.string.term_of_use_url))

private fun Activity.openLink(url: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: ActivityNotFoundException) {
        // No installed app handles a view intent for this URL, so the error is printed and the tap
        // has no visible effect.
        e.printStackTrace()
    }
}

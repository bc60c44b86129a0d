/*
 * Forwards straight to ConsentInformation.canRequestAds and adds no checks of its own.
 */
package adsdk

import com.google.android.ump.ConsentInformation

/** Consent checks for the ad SDK start. */
object ConsentUtils {
    fun canRequestAds(consentInfo: ConsentInformation) = consentInfo.canRequestAds()
}

/*
 * Runs consent as a chain of suspended steps: each UMP callback API is wrapped in suspendCoroutine
 * with a listener that resumes it with an Outcome. Each step runs only if the one before ended in
 * Success, so a non-Success outcome ends the call without going further. The consent information
 * is fetched once, at construction, and reused.
 */
package adsdk

import android.app.Activity
import app.ads.ConsentFormDismissedListener
import app.ads.ConsentFormLoadFailureListener
import app.ads.ConsentFormLoadSuccessListener
import app.ads.ConsentInfoUpdateFailureListener
import app.ads.ConsentInfoUpdateSuccessListener
import app.result.Outcome
import app.result.Success
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import kotlin.coroutines.suspendCoroutine

/** Asks for the user's ad consent (UMP): updates the consent information, then shows the consent form when one is available. */
class AdsConsentManager(private val activity: Activity) {
    val consentInfo: ConsentInformation = UserMessagingPlatform.getConsentInformation(activity)

    /**
     * underAge tags the request as for a user under the age of consent; a non-empty testDeviceId
     * asks for the debug behaviour on that device; reset forgets the consent given before.
     */
    suspend fun requestConsent(underAge: Boolean, testDeviceId: String, reset: Boolean) {
        // Reset runs before the request is built, so the update below starts with no stored
        // consent.
        if (reset) consentInfo.reset()
        val params = ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(underAge)
        if (testDeviceId.isNotEmpty()) {
            params.setConsentDebugSettings(ConsentDebugSettings.Builder(activity).addTestDeviceHashedId(testDeviceId).build())
        }
        // suspendCoroutine is not cancellable, so the caller stays suspended until a listener
        // resumes it.
        val update = suspendCoroutine<Outcome> {
            consentInfo.requestConsentInfoUpdate(activity, params.build(),
                ConsentInfoUpdateSuccessListener(it), ConsentInfoUpdateFailureListener(it))
        }
        if (update !is Success || !consentInfo.isConsentFormAvailable) return
        val form = suspendCoroutine<Outcome> {
            UserMessagingPlatform.loadConsentForm(activity, ConsentFormLoadSuccessListener(it), ConsentFormLoadFailureListener(it))
        }
        if (form is Success) {
            // This last wait ends when the form is dismissed, and its Outcome is ignored. value
            // must be a ConsentForm, or the cast throws.
            suspendCoroutine<Outcome> { (form.value as ConsentForm).show(activity, ConsentFormDismissedListener(it)) }
        }
    }
}

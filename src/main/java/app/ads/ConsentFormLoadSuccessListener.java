/*
 * Resumes its continuation with a Success holding the loaded ConsentForm, so the suspended caller
 * receives the form as its result; a continuation can be resumed only once.
 */
package app.ads;

import kotlin.coroutines.Continuation;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

import app.result.Outcome;
import app.result.Success;

public final class ConsentFormLoadSuccessListener implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    public final Continuation<? super Outcome> callback;

    public ConsentFormLoadSuccessListener(Continuation<? super Outcome> continuation) {
        this.callback = continuation;
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm consentForm) {
        this.callback.resumeWith(new Success(consentForm));
    }
}

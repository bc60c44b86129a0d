/*
 * Resumes its continuation with a Failure holding the FormError when the UMP consent form fails to
 * load; a continuation can be resumed only once, so an instance serves one load.
 */
package app.ads;

import kotlin.coroutines.Continuation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import app.result.Outcome;
import app.result.Failure;

public final class ConsentFormLoadFailureListener implements UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public final Continuation<? super Outcome> callback;

    public ConsentFormLoadFailureListener(Continuation<? super Outcome> continuation) {
        this.callback = continuation;
    }

    @Override
    public final void onConsentFormLoadFailure(FormError formError) {
        this.callback.resumeWith(new Failure(formError));
    }
}

/*
 * Turns the UMP consent-form dismissal into a coroutine resume: a null FormError resumes with
 * Success(Unit), any error with a Failure wrapping it. A continuation may be resumed only once, so
 * an instance must handle a single dismissal.
 */
package app.ads;

import kotlin.coroutines.Continuation;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import kotlin.Unit;

import app.result.Failure;
import app.result.Outcome;
import app.result.Success;

public final class ConsentFormDismissedListener implements ConsentForm.OnConsentFormDismissedListener {
    public final Continuation<? super Outcome> callback;

    public ConsentFormDismissedListener(Continuation<? super Outcome> continuation) {
        this.callback = continuation;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        Outcome result = formError != null
                ? new Failure(formError)
                : new Success(Unit.INSTANCE);
        this.callback.resumeWith(result);
    }
}

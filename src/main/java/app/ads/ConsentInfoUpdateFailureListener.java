/*
 * Resumes its continuation with a Failure holding the FormError when a UMP consent-information
 * update fails; the success case goes through ConsentInfoUpdateSuccessListener instead.
 */
package app.ads;

import kotlin.coroutines.Continuation;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import app.result.Outcome;
import app.result.Failure;

public final class ConsentInfoUpdateFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final Continuation<? super Outcome> callback;

    public ConsentInfoUpdateFailureListener(Continuation<? super Outcome> continuation) {
        this.callback = continuation;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        this.callback.resumeWith(new Failure(formError));
    }
}

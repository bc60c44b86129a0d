/*
 * Resumes its continuation with Success(Unit) when the UMP consent-information update succeeds;
 * the update carries no value, so Unit only marks completion.
 */
package app.ads;

import kotlin.coroutines.Continuation;
import com.google.android.ump.ConsentInformation;

import kotlin.Unit;

import app.result.Outcome;
import app.result.Success;

public final class ConsentInfoUpdateSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Continuation<? super Outcome> callback;

    public ConsentInfoUpdateSuccessListener(Continuation<? super Outcome> continuation) {
        this.callback = continuation;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        this.callback.resumeWith(new Success(Unit.INSTANCE));
    }
}

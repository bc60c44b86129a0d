package app.ads;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import app.result.Failure;

public final class ConsentFormLoadFailureListener implements UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public final M7.a_2 callback;

    public ConsentFormLoadFailureListener(M7.c_2 continuation) {
        this.callback = continuation;
    }

    @Override
    public final void onConsentFormLoadFailure(FormError formError) {
        // Resumes the continuation with Failure carrying the form load error.
        this.callback.d(new Failure(formError));
    }
}

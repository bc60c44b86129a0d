package app.ads;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import app.result.Failure;

public final class ConsentInfoUpdateFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final M7.a_2 callback;

    public ConsentInfoUpdateFailureListener(M7.c_2 continuation) {
        this.callback = continuation;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        // Resumes the continuation with Failure carrying the consent update error.
        this.callback.d(new Failure(formError));
    }
}

package app.ads;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

import app.result.Success;

public final class ConsentFormLoadSuccessListener implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    public final M7.a_2 callback;

    public ConsentFormLoadSuccessListener(M7.c_2 continuation) {
        this.callback = continuation;
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm consentForm) {
        // Resumes the continuation with Success holding the loaded consent form.
        this.callback.d(new Success(consentForm));
    }
}

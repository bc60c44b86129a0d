package app.ads;

import com.google.android.ump.ConsentInformation;

import kotlin.Unit;

import app.result.Success;

public final class ConsentInfoUpdateSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final M7.a_2 callback;

    public ConsentInfoUpdateSuccessListener(M7.c_2 continuation) {
        this.callback = continuation;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        // Resumes the continuation with Success(Unit) once consent information is updated.
        this.callback.d(new Success(Unit.INSTANCE));
    }
}

/* Stand-in for Google UMP's FormError: the error of a consent step (the stand-in's only one: no consent form). */
package com.google.android.ump;

public class FormError {
    /**
     * Code and message are dropped, unlike the SDK's FormError.
     */
    public FormError(int errorCode, String message) {}
}

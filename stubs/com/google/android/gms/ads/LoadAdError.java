/* Stand-in for Google Mobile Ads' LoadAdError: the error every ad load of the stand-in answers with. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /**
     * Cause and response info are dropped; getResponseInfo does not exist here.
     */
    public LoadAdError(int code, String message, String domain, AdError cause, ResponseInfo responseInfo) {
        super(code, message, domain);
    }
}

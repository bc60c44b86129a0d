/* Stand-in for Google Mobile Ads' ResponseInfo: no ad response ever exists, so it carries nothing. */
package com.google.android.gms.ads;

public final class ResponseInfo {
    private ResponseInfo() {}
}

/* Stand-in for Google Mobile Ads' AdValue (paid-event revenue); never produced, since no ad is ever shown. */
package com.google.android.gms.ads;

public final class AdValue {
    private AdValue() {}
}

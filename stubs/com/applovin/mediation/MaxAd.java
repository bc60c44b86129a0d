/* Stand-in for AppLovin MAX's MaxAd; the stand-in never loads one. */
package com.applovin.mediation;

/**
 * Only getAdUnitId of MaxAd's many accessors is declared.
 */
public interface MaxAd {
    String getAdUnitId();
}

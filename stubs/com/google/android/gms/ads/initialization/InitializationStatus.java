/* Stand-in for Google Mobile Ads' InitializationStatus: no mediation adapter exists, so it carries nothing. */
package com.google.android.gms.ads.initialization;

/**
 * A class here with no adapter map; the real one is an interface.
 */
public class InitializationStatus {}

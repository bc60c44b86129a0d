/* Stand-in for AppLovin's AppLovinSdkSettings: the verbose-logging switch. */
package com.applovin.sdk;

public final class AppLovinSdkSettings {
    /**
     * Ignored here; AppLovin's setting turns on verbose SDK logs.
     */
    public void setVerboseLogging(boolean verbose) {}
}

/* Stand-in for AppLovin's AppLovinSdkConfiguration: the result of an initialization; carries nothing. */
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {}

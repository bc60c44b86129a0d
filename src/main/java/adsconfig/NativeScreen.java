/*
 * Holds four flags that Gson fills from their JSON names and that callers can only read, since
 * there are no setters. A key absent from the JSON leaves its flag false, so a default
 * NativeScreen has every page ad off and the indicator off.
 */
package adsconfig;

import com.google.gson.annotations.SerializedName;

/**
 * Remote config of the native ads of the onboarding screens (key native_onboarding_screen): one
 * switch for each of the three pages, and whether the page indicator counts the full-screen ad page.
 */
public final class NativeScreen {
    @SerializedName("native_page_1")
    private boolean nativePage1;
    @SerializedName("native_page_2")
    private boolean nativePage2;
    @SerializedName("native_page_3")
    private boolean nativePage3;
    @SerializedName("indicator")
    private boolean indicator;

    public boolean isNativePage1Enabled() {
        return nativePage1;
    }

    public boolean isNativePage2Enabled() {
        return nativePage2;
    }

    public boolean isNativePage3Enabled() {
        return nativePage3;
    }

    public boolean isIndicatorEnabled() {
        return indicator;
    }

    @Override
    public String toString() {
        return "NativeScreen(" + nativePage1 + ", " + nativePage2 + ", " + nativePage3 + ", " + indicator + ")";
    }
}

package app.config;

import com.google.gson.annotations.SerializedName;

/**
 * Remote config of an interstitial position (keys inter_all, inter_splash): the ad unit, whether it
 * is on, and whether a show waits (behind a loading dialog) for an ad that is not loaded yet.
 */
public final class AdPositionConfig {
    @SerializedName("ad_id")
    private String adUnitId = "";
    @SerializedName("is_enable")
    private boolean enabled;
    @SerializedName("wait_for_load")
    private boolean waitForLoad = true;

    public String adUnitId() {
        return adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean enabled() {
        return enabled;
    }

    public boolean waitForLoad() {
        return waitForLoad;
    }

    /** A copy with only the on/off state changed (the remote master switch is applied this way). */
    public AdPositionConfig copyWith(boolean enabled) {
        AdPositionConfig copy = new AdPositionConfig();
        copy.adUnitId = adUnitId;
        copy.enabled = enabled;
        copy.waitForLoad = waitForLoad;
        return copy;
    }

    @Override
    public String toString() {
        return "Inter(" + adUnitId + ", " + enabled + ", " + waitForLoad + ")";
    }
}

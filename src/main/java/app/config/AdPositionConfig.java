/*
 * The class has a no-argument constructor, so Gson keeps the field initializer. A missing
 * wait_for_load therefore means waiting, while the other keys come from AdUnitSwitch.
 */
package app.config;

import adsconfig.AdUnitSwitch;
import com.google.gson.annotations.SerializedName;

/**
 * Remote config of an interstitial position (keys inter_all, inter_splash): the ad unit, whether it
 * is on, and whether a show waits (behind a loading dialog) for an ad that is not loaded yet.
 */
public final class AdPositionConfig extends AdUnitSwitch {
    @SerializedName("wait_for_load")
    private boolean waitForLoad = true;

    public boolean waitForLoad() {
        return waitForLoad;
    }

    public AdPositionConfig copyWith(boolean enabled) {
        // Delegates to AdUnitSwitch's switched with the new enabled flag.
        return switched(enabled);
    }

    @Override
    public String toString() {
        // Prints the unit, the enabled flag and the wait flag in that order.
        return "Inter(" + getAdUnitId() + ", " + isEnabled() + ", " + waitForLoad + ")";
    }
}

/*
 * Gson fills both private fields by their serialized names, and a missing is_enable leaves enabled
 * false. Every accessor reads the same two fields, and switched gives subclasses a typed copy.
 */
package adsconfig;

import com.google.gson.annotations.SerializedName;

/**
 * The part every ad slot's remote config has (the app-open ad, banners, interstitial positions, native
 * slots): the ad unit and whether it is on. Read both as properties and as methods by its callers.
 */
public abstract class AdUnitSwitch implements Cloneable {
    @SerializedName("ad_id")
    private String adUnitId = "";
    @SerializedName("is_enable")
    private boolean enabled;

    public String getAdUnitId() {
        return adUnitId;
    }

    public String adUnitId() {
        return adUnitId;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean enabled() {
        return enabled;
    }

    /** A copy with only the on/off state changed (the remote master switch is applied this way). */
    @SuppressWarnings("unchecked")
    protected <T extends AdUnitSwitch> T switched(boolean enabled) {
        try {
            // Object.clone makes a shallow copy, so the copy shares adUnitId and the original
            // keeps its own enabled value. The unchecked cast relies on the caller asking for its
            // own subclass type.
            T copy = (T) clone();
            ((AdUnitSwitch) copy).enabled = enabled;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}

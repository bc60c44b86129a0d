package adsconfig;

import com.google.gson.annotations.SerializedName;

/** Remote config of a banner slot (keys banner, collapsible_banner_home, banner_splash): the ad unit and whether it is on. */
public final class Banner {
    @SerializedName("ad_id")
    private String adUnitId = "";
    @SerializedName("is_enable")
    private boolean enabled;

    public String getAdUnitId() {
        return adUnitId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean enabled() {
        return enabled;
    }

    /** A copy with only the on/off state changed. */
    public Banner copyWith(boolean enabled) {
        Banner copy = new Banner();
        copy.adUnitId = adUnitId;
        copy.enabled = enabled;
        return copy;
    }

    @Override
    public String toString() {
        return "Banner(" + adUnitId + ", " + enabled + ")";
    }
}

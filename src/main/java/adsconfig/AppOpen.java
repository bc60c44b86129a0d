package adsconfig;

import com.google.gson.annotations.SerializedName;

/** Remote config of an ad unit that can be switched off (the app-open ad, key app_open; the banner slots): the unit and whether it is on. */
public final class AppOpen {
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
    public AppOpen copyWith(boolean enabled) {
        AppOpen copy = new AppOpen();
        copy.adUnitId = adUnitId;
        copy.enabled = enabled;
        return copy;
    }

    @Override
    public String toString() {
        return "AppOpen(" + adUnitId + ", " + enabled + ")";
    }
}

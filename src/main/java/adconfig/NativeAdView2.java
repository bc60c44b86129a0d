package adconfig;

import com.google.gson.annotations.SerializedName;

/**
 * Remote config of one native ad slot (keys native_*): the ad unit, whether it is on, the template
 * that shows it and the template's colours. Read both as properties and as methods by its callers.
 */
public final class NativeAdView2 {
    @SerializedName("ad_id")
    private String adUnitId = "";
    @SerializedName("is_enable")
    private boolean enabled;
    @SerializedName("template")
    private String templateSize = "native_small_cta_top";
    @SerializedName("background_color")
    private String backgroundColor = "#FFFFFF";
    @SerializedName("stroke_color")
    private String strokeColor = "#E0E0E0";
    @SerializedName("button_color")
    private String buttonColor = "#1A73E8";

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

    public String getTemplateSize() {
        return templateSize;
    }

    public String templateType() {
        return templateSize;
    }

    public String backgroundColor() {
        return backgroundColor;
    }

    public String strokeColor() {
        return strokeColor;
    }

    public String buttonColor() {
        return buttonColor;
    }

    /** A copy with only the on/off state changed (the remote master switch is applied this way). */
    public NativeAdView2 copyWith(boolean enabled) {
        NativeAdView2 copy = new NativeAdView2();
        copy.adUnitId = adUnitId;
        copy.enabled = enabled;
        copy.templateSize = templateSize;
        copy.backgroundColor = backgroundColor;
        copy.strokeColor = strokeColor;
        copy.buttonColor = buttonColor;
        return copy;
    }

    @Override
    public String toString() {
        return "Native(" + adUnitId + ", " + enabled + ", " + templateSize + ")";
    }
}

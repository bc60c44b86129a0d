/*
 * Gson fills the annotated fields from the remote JSON through the default constructor, so keys
 * missing from the JSON keep the defaults below. The ad unit id and the enabled flag come from
 * AdUnitSwitch, and copyWith only forwards to the inherited switched.
 */
package adconfig;

import adsconfig.AdUnitSwitch;
import com.google.gson.annotations.SerializedName;

/**
 * Remote config of one native ad slot (keys native_*): the ad unit, whether it is on, the template
 * that shows it and the template's colours. Read both as properties and as methods by its callers.
 */
public final class NativeAdConfig extends AdUnitSwitch {
    @SerializedName("template")
    private String templateSize = "native_small_cta_top";
    @SerializedName("background_color")
    private String backgroundColor = "#FFFFFF";
    @SerializedName("stroke_color")
    private String strokeColor = "#E0E0E0";
    @SerializedName("button_color")
    private String buttonColor = "#1A73E8";

    public String getTemplateSize() {
        return templateSize;
    }

    /**
     * Returns the same field as getTemplateSize, under a second name.
     */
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

    public NativeAdConfig copyWith(boolean enabled) {
        return switched(enabled);
    }

    @Override
    public String toString() {
        // Example: unit u, enabled, default template gives "Native(u, true,
        // native_small_cta_top)".
        return "Native(" + getAdUnitId() + ", " + isEnabled() + ", " + templateSize + ")";
    }
}

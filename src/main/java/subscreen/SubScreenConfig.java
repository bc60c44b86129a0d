/*
 * Gson-mapped flags that stay false when their key is absent. The getters are named after the JSON
 * keys rather than with is or get prefixes.
 */
package subscreen;

import com.google.gson.annotations.SerializedName;

/** Remote config of the subscription screen (key SUB_SCREEN_CONFIG): shown after the splash, after onboarding. */
public final class SubScreenConfig {
    @SerializedName("show_after_splash")
    private boolean showAfterSplash;
    @SerializedName("show_after_onboarding")
    private boolean showAfterOnboarding;

    public boolean showAfterSplash() {
        return showAfterSplash;
    }

    public boolean showAfterOnboarding() {
        return showAfterOnboarding;
    }

    @Override
    public String toString() {
        // Lists the flags in field order, splash first; for example, SubScreenConfig(true, false).
        return "SubScreenConfig(" + showAfterSplash + ", " + showAfterOnboarding + ")";
    }
}

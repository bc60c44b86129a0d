/*
 * Gson fills the private fields from JSON by their serialized names. A key missing from the JSON
 * leaves the field at zero. The accessors only return the stored values with no unit conversion,
 * so callers turn the seconds into milliseconds themselves.
 */
package app.config;

import com.google.gson.annotations.SerializedName;

/**
 * Remote config shared by all interstitial positions (key inter_config_common): how many shows a
 * position gets per process, the session window after the first show and the pause after a dismiss
 * (both in seconds), and the pause (seconds) after an interstitial before an app-open ad on resume.
 */
public final class AdCommonConfig {
    @SerializedName("max_show_count")
    private int maxShowCount;
    @SerializedName("session_interval")
    private long sessionIntervalSeconds;
    @SerializedName("request_interval")
    private long requestIntervalSeconds;
    @SerializedName("time_resume_ad")
    private int timeResumeAd;

    public int maxShowCount() {
        return maxShowCount;
    }

    public long sessionIntervalSeconds() {
        return sessionIntervalSeconds;
    }

    public long requestIntervalSeconds() {
        return requestIntervalSeconds;
    }

    public int getTimeResumeAd() {
        return timeResumeAd;
    }

    @Override
    public String toString() {
        // Labels itself InterConfig and prints the four values in field order; for example, a
        // count of 3 and intervals of 60, 30 and 5 print as InterConfig(3, 60, 30, 5).
        return "InterConfig(" + maxShowCount + ", " + sessionIntervalSeconds + ", " + requestIntervalSeconds + ", "
                + timeResumeAd + ")";
    }
}

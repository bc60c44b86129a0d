/*
 * Both SDK error types are reduced to the same message and code through the (String, int)
 * constructor, so later code handles a single shape.
 */
package adlisteners;

import com.applovin.mediation.MaxError;
import com.google.android.gms.ads.AdError;

/** An ad error of either network (AdMob, AppLovin MAX) or of the app's own checks: a message and a code. */
public final class AdErrorInfo {
    public final String message;
    public final int code;

    public AdErrorInfo(AdError error) {
        this(error.getMessage(), error.getCode());
    }

    public AdErrorInfo(MaxError error) {
        this(error.getMessage(), error.getCode());
    }

    public AdErrorInfo(String message, int code) {
        this.message = message;
        this.code = code;
    }

    @Override
    public String toString() {
        // Example: code 3 with message "No fill" gives "AdError(3, No fill)".
        return "AdError(" + code + ", " + message + ")";
    }
}

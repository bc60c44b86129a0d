/*
 * Gson fills these fields from the annotated JSON keys. Gson uses the implicit no-arg constructor,
 * so a key absent from the JSON keeps its default: empty strings for both ids, and false for the
 * subscription flag.
 */
package norririx.vn.mobile.sub.model;

import com.google.gson.annotations.SerializedName;

/** A product of the paywall, from the remote list iap_plan: its id, its free-trial offer and whether it is a subscription. */
public final class PremiumConfig {
    @SerializedName("id")
    private String id = "";
    @SerializedName("trial_id")
    private String trialId = "";
    @SerializedName("is_subscription")
    private boolean isSubscription;

    public String getId() {
        return id;
    }

    public String getTrialId() {
        return trialId;
    }

    public boolean isSubscription() {
        return isSubscription;
    }
}

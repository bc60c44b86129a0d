/*
 * Both values are captured once at construction, so a purchase made later does not show in an
 * existing instance.
 */
package adconfig;

/** Whether a subscription screen is switched on by remote config, and whether the user has already paid. */
public final class SubscriptionSwitch {
    private final boolean enabled;
    private final boolean paid;

    public SubscriptionSwitch(boolean enabled, boolean paid) {
        this.enabled = enabled;
        this.paid = paid;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isPaid() {
        return paid;
    }
}

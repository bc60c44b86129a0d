/*
 * Gson builds it through the implicit no-argument constructor. copyWith returns a clone, so the
 * parsed original stays unchanged.
 */
package adsconfig;

/** Remote config of an ad unit that can be switched off (the app-open ad, key app_open; the banner slots). */
public final class AppOpen extends AdUnitSwitch {
    public AppOpen copyWith(boolean enabled) {
        return switched(enabled);
    }

    @Override
    public String toString() {
        return "AppOpen(" + getAdUnitId() + ", " + isEnabled() + ")";
    }
}

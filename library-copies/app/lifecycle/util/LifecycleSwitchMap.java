/*
 * Builds, once at class load, a table indexed by Lifecycle.Event ordinal: ON_CREATE gives 1,
 * ON_RESUME 2, ON_STOP 3, ON_DESTROY 4, and any other event 0.
 */
package app.lifecycle.util;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleSwitchMap {
    // Maps each lifecycle event ordinal to its switch case index.
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] map = new int[Lifecycle.Event.values().length];
        // Each store has its own try, so a NoSuchFieldError for one constant still leaves the
        // other entries filled.
        try {
            map[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[Lifecycle.Event.ON_STOP.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[Lifecycle.Event.ON_DESTROY.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = map;
    }
}

/* Stand-in for Google UMP's ConsentDebugSettings (test device ids); nothing reads them back. */
package com.google.android.ump;

import android.content.Context;

public final class ConsentDebugSettings {
    private ConsentDebugSettings() {}

    public static final class Builder {
        public Builder(Context context) {}

        /**
         * The id is dropped, so no device counts as a test device.
         */
        public Builder addTestDeviceHashedId(String id) {
            return this;
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings();
        }
    }
}

/*
 * Stand-in for the Adjust SDK's AdjustConfig: keeps the context, app token, environment and the
 * listeners; valid when it has a context, a token and the environment "sandbox" or "production".
 * Nothing is sent, so the listeners are never called.
 */
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {
    private final Context context;
    private final String appToken;
    private final String environment;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.context = context;
        this.appToken = appToken;
        this.environment = environment;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Any non-empty token passes here, while Adjust also rejects a token that is not 12 characters
     * long.
     */
    public boolean isValid() {
        return context != null && appToken != null && !appToken.isEmpty()
                && ("sandbox".equals(environment) || "production".equals(environment));
    }

    /**
     * The log level and all listeners below are ignored, whereas Adjust keeps them on the config.
     */
    public void setLogLevel(LogLevel level) {}

    public void setOnAttributionChangedListener(OnAttributionChangedListener listener) {}

    public void setOnEventTrackingSucceededListener(OnEventTrackingSucceededListener listener) {}

    public void setOnEventTrackingFailedListener(OnEventTrackingFailedListener listener) {}

    public void setOnSessionTrackingSucceededListener(OnSessionTrackingSucceededListener listener) {}

    public void setOnSessionTrackingFailedListener(OnSessionTrackingFailedListener listener) {}

    public void enableSendingInBackground() {}

    public void setFbAppId(String fbAppId) {}
}

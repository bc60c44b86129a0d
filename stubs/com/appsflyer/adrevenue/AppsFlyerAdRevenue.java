/* Stand-in for AppsFlyer's ad-revenue module (not served; AppsFlyer's core SDK is real): initialize is accepted, nothing is sent. */
package com.appsflyer.adrevenue;

import android.app.Application;

public final class AppsFlyerAdRevenue {
    private AppsFlyerAdRevenue() {}

    public static void initialize(AppsFlyerAdRevenue adRevenue) {}

    public static final class Builder {
        public Builder(Application application) {}

        public AppsFlyerAdRevenue build() {
            return new AppsFlyerAdRevenue();
        }
    }
}

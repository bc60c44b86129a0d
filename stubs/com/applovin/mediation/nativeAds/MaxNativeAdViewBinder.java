/* Stand-in for AppLovin MAX's MaxNativeAdViewBinder: the layout and the ids of its asset views; nothing reads them back. */
package com.applovin.mediation.nativeAds;

public final class MaxNativeAdViewBinder {
    private MaxNativeAdViewBinder() {}

    public static final class Builder {
        public Builder(int layoutId) {}

        public Builder setTitleTextViewId(int id) {
            return this;
        }

        public Builder setBodyTextViewId(int id) {
            return this;
        }

        public Builder setAdvertiserTextViewId(int id) {
            return this;
        }

        public Builder setIconImageViewId(int id) {
            return this;
        }

        public Builder setMediaContentViewGroupId(int id) {
            return this;
        }

        public Builder setOptionsContentViewGroupId(int id) {
            return this;
        }

        public Builder setCallToActionButtonId(int id) {
            return this;
        }

        /**
         * Returns a binder holding none of the given ids, where AppLovin MAX's binder keeps them.
         */
        public MaxNativeAdViewBinder build() {
            return new MaxNativeAdViewBinder();
        }
    }
}

/* Stand-in for Play Billing's ProductDetails; the stand-in's product queries answer no items, so none is ever made. */
package com.android.billingclient.api;

import java.util.List;

/**
 * Abstract here, while Play Billing's ProductDetails is a final class read from the product's
 * JSON.
 */
public abstract class ProductDetails {
    public abstract String getProductId();

    public abstract String getTitle();

    public abstract String getName();

    public abstract String getDescription();

    public abstract OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails();

    public abstract List<SubscriptionOfferDetails> getSubscriptionOfferDetails();

    public abstract static class OneTimePurchaseOfferDetails {
        public abstract String getFormattedPrice();

        public abstract long getPriceAmountMicros();

        public abstract String getPriceCurrencyCode();

        public abstract String getOfferToken();
    }

    public abstract static class SubscriptionOfferDetails {
        public abstract String getOfferToken();

        public abstract PricingPhases getPricingPhases();
    }

    public abstract static class PricingPhases {
        public abstract List<PricingPhase> getPricingPhaseList();
    }

    public abstract static class PricingPhase {
        public abstract String getFormattedPrice();

        public abstract long getPriceAmountMicros();

        public abstract String getPriceCurrencyCode();

        public abstract String getBillingPeriod();

        public abstract int getBillingCycleCount();
    }
}

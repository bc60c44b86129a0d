/*
 * Stand-in for Play Billing's BillingClient (the billing service is not rebuilt): setup finishes
 * OK; purchase and product queries answer OK with no items; the purchase flow answers
 * BILLING_UNAVAILABLE; so the app stays unpaid. Answers are posted on the main looper. Only a
 * test may hand the purchase query owned purchases, through setOwnedPurchasesForTest.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BillingClient {
    private static final Map<String, List<Purchase>> testPurchases = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    private BillingClient() {}

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** Test hook: the purchases the purchase query of the given product type answers with. */
    public static void setOwnedPurchasesForTest(String productType, List<Purchase> purchases) {
        testPurchases.put(productType, new ArrayList<>(purchases));
    }

    public void startConnection(BillingClientStateListener listener) {
        main.post(() -> {
            listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
        });
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> owned = testPurchases.get(params.productType);
        main.post(() -> listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""),
                owned != null ? owned : Collections.emptyList()));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        main.post(() -> listener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK, ""),
                Collections.emptyList()));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        return new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "Billing is not available");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        main.post(() -> listener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK, "")));
    }

    public static final class Builder {
        private Builder() {}

        /**
         * The listener is ignored and build never checks it, unlike Play Billing, whose build
         * throws IllegalArgumentException when no purchases-updated listener was set.
         */
        public Builder setListener(PurchasesUpdatedListener listener) {
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient();
        }
    }

    /**
     * Only three of Play Billing's response codes are defined here; their values match the
     * library's.
     */
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int BILLING_UNAVAILABLE = 3;

        private BillingResponseCode() {}
    }
}

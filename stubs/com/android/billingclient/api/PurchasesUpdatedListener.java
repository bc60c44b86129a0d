/* Stand-in for Play Billing's PurchasesUpdatedListener; the stand-in never completes a purchase flow, so it is never called. */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);
}

/*
 * Handles the answer to one owned-purchase query and merges matching purchases into the manager.
 * The responseCode field chooses the branch: 0 for in-app purchases, anything else for
 * subscriptions. Every configured product a returned purchase contains gets a fresh
 * PurchaseRecord, which replaces any stored record holding that id or is appended, and
 * purchasesChanged is set. Either branch then marks its query done and, if the other is already
 * done, calls the ready listener and cancels the timeout.
 */
package app.purchase;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams.Product;

import android.os.Handler;
import android.util.Log;

import com.android.billingclient.api.Purchase;

import listeners.ReadyListener;


import java.util.Iterator;
import java.util.List;

public final class PurchaseUpdateListener implements PurchasesResponseListener {
    /**
     * Always true, since the only constructor sets it; the ready callback therefore depends only
     * on the two flags and a listener being set.
     */
    public final boolean isInitial;
    public final PurchaseManager manager;
    /**
     * Branch tag from the caller: 0 selects the in-app branch, any other value the subscription
     * branch.
     */
    public final int responseCode;

    public PurchaseUpdateListener(PurchaseManager manager, int responseCode) {
        this.responseCode = responseCode;
        this.manager = manager;
        this.isInitial = true;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult2, List list) {
        PurchaseManager purchaseManager;
        Product inAppItem;

        switch (this.responseCode) {
            case 0:
                // list is read before the response code is checked, so it must be non-null here.
                Log.d("PurchaseEG", "verifyPurchased INAPP  code:" + billingResult2.getResponseCode() +
                        " ===   size:" + list.size());

                // Code 0 is BillingResponseCode.OK; on any other code the purchases are ignored,
                // but the query still counts as answered.
                if (billingResult2.getResponseCode() == 0) {
                    for (Purchase purchase2 : (List<Purchase>) list) {
                        purchaseManager = manager;
                        // Configured entries are read as QueryProductDetailsParams.Product to
                        // compare ids; with products [A, B] and a purchase of [B], only B is
                        // recorded.
                        Iterator<Product> it2 = purchaseManager.inAppItems.iterator();

                        while (it2.hasNext()) {
                            inAppItem = it2.next();
                            if (purchase2.getProducts().contains(inAppItem.getProductId())) {
                                Log.i("PurchaseEG", "verifyPurchased INAPP: Order Id: " +
                                        purchase2.getOrderId());
                                PurchaseRecord record = PurchaseRecord.fromPurchase(purchase2);
                                Iterator<PurchaseRecord> iterator = purchaseManager.inAppPurchases.iterator();

                                // Replace the stored record for this product, or append a new one
                                while (true) {
                                    // Scans the stored records for one already holding this id;
                                    // continue skips records that do not.
                                    if (iterator.hasNext()) {
                                        PurchaseRecord other = iterator.next();
                                        if (!other.skus.contains(inAppItem.getProductId())) {
                                            continue;
                                        }
                                        // The loop breaks right after this remove, so the iterator
                                        // is never used on the changed list.
                                        purchaseManager.inAppPurchases.remove(other);
                                        purchaseManager.inAppPurchases.add(record);
                                    } else {
                                        purchaseManager.inAppPurchases.add(record);
                                    }

                                    // Reached on both replace and append, so each match sets the
                                    // flag once.
                                    purchaseManager.purchasesChanged = true;
                                    break;
                                }
                            }
                        }
                    }
                    // Runs after the loop whether or not anything matched.
                    purchaseManager = manager;
                    purchaseManager.inAppQueried = true;
                    // Whichever response arrives second sees both flags and fires onReady; the
                    // first only records itself.
                    if (purchaseManager.subsQueried) {
                        ReadyListener readyListener = purchaseManager.readyListener;
                        if (readyListener != null && isInitial) {
                            readyListener.onReady();
                            Handler handler = purchaseManager.handler;
                            if (handler != null) {
                                Runnable timeoutTask = purchaseManager.timeoutTask;
                                if (timeoutTask != null) {
                                    // Cancels the pending timeout so it does not also run after
                                    // ready.
                                    handler.removeCallbacks(timeoutTask);
                                }
                            }
                        }
                    }
                } else {
                    purchaseManager = manager;
                    // A failed in-app query still marks itself answered, so a billing error cannot
                    // stall the ready callback.
                    purchaseManager.inAppQueried = true;
                    if (purchaseManager.subsQueried) {
                        ReadyListener readyListener = purchaseManager.readyListener;
                        if (readyListener != null && isInitial) {
                            readyListener.onReady();
                            Handler handler = purchaseManager.handler;
                            if (handler != null) {
                                Runnable timeoutTask = purchaseManager.timeoutTask;
                                if (timeoutTask != null) {
                                    handler.removeCallbacks(timeoutTask);
                                }
                            }
                        }
                    }
                }
                break;
            default:
                Log.d("PurchaseEG", "verifyPurchased SUBS  code:" + billingResult2.getResponseCode() + " ===   " +
                        "size:" + list.size());
                // Same merge as the in-app branch, against subscriptionItems and
                // subscribedPurchases.
                if (billingResult2.getResponseCode() == 0) {
                    for (Purchase purchase : (List<Purchase>) list) {
                        purchaseManager = manager;

                        Iterator<Product> it = purchaseManager.subscriptionItems.iterator();

                        while (it.hasNext()) {
                            inAppItem = it.next();
                            if (purchase.getProducts().contains(inAppItem.getProductId())) {
                                PurchaseRecord record = PurchaseRecord.fromPurchase(purchase);
                                Iterator<PurchaseRecord> it2 = purchaseManager.subscribedPurchases.iterator();

                                // Breaks straight after remove or append, so the iterator is not
                                // touched after the list changes.
                                while (true) {
                                    if (it2.hasNext()) {
                                        PurchaseRecord other = it2.next();
                                        if (other.skus.contains(inAppItem.getProductId())) {
                                            purchaseManager.subscribedPurchases.remove(other);
                                            purchaseManager.subscribedPurchases.add(record);
                                            break;
                                        }
                                    } else {
                                        purchaseManager.subscribedPurchases.add(record);
                                        break;
                                    }
                                }

                                Log.d("PurchaseEG", "verifyPurchased SUBS: true");
                                // Set for every matching subscription, even when a stored record
                                // was replaced.
                                purchaseManager.purchasesChanged = true;
                            }
                        }
                    }
                    purchaseManager = manager;
                    purchaseManager.subsQueried = true;
                    ReadyListener readyListener;

                    // Mirror of the in-app handshake: fires only if the in-app answer came first.
                    if (purchaseManager.inAppQueried) {
                        readyListener = purchaseManager.readyListener;
                        if (readyListener != null && this.isInitial) {
                            readyListener.onReady();
                            Handler handler = purchaseManager.handler;
                            if (handler != null) {
                                Runnable timeoutTask = purchaseManager.timeoutTask;
                                if (timeoutTask != null) {
                                    handler.removeCallbacks(timeoutTask);
                                }
                            }
                        }
                    }
                } else {
                    purchaseManager = manager;
                    // A failed subscription query also counts as answered.
                    purchaseManager.subsQueried = true;
                    if (purchaseManager.inAppQueried) {
                        ReadyListener readyListener = purchaseManager.readyListener;
                        if (readyListener != null && this.isInitial) {
                            readyListener.onReady();
                            Handler handler = purchaseManager.handler;
                            if (handler != null) {
                                Runnable timeoutTask = purchaseManager.timeoutTask;
                                if (timeoutTask != null) {
                                    handler.removeCallbacks(timeoutTask);
                                }
                            }
                        }
                    }
                }
                break;
        }
    }
}

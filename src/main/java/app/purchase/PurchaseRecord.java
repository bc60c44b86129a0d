/*
 * Keeps the product ids of one Purchase in a list of its own.
 */
package app.purchase;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;


public final class PurchaseRecord {
    public List skus;

    public static PurchaseRecord fromPurchase(Purchase purchase) {
        // Copied, so edits to the record's list never touch the Purchase.
        ArrayList listSkus = new ArrayList(purchase.getProducts());
        PurchaseRecord record = new PurchaseRecord();
        record.skus = listSkus;
        return record;
    }
}

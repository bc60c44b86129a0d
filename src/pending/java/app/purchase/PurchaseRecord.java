package app.purchase;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class PurchaseRecord {
    public List skus;

    public static PurchaseRecord fromPurchase(Purchase purchase) {
        purchase.a();
        JSONObject json = purchase.c;
        json.optString("packageName");
        ArrayList listSkus = purchase.b();
        json.optLong("purchaseTime");
        json.optInt("purchaseState", 1);
        purchase.c();
        json.optInt("quantity", 1);
        json.optBoolean("autoRenewing");
        json.optBoolean("acknowledged", true);
        PurchaseRecord record = new PurchaseRecord();
        record.skus = listSkus;
        return record;
    }
}

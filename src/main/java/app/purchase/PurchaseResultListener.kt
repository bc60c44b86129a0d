/*
 * Handles the billing client's purchase updates, with the manager's purchaseType deciding which
 * record list receives each purchase. On OK, each purchase in the list is recorded, flagged
 * through purchasesChanged, acknowledged if needed and reported; a null list does nothing. Any
 * other code reaches the handler once, and a null handler drops it.
 */
package app.purchase

import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

/**
 * Result of a purchase flow: a bought product is recorded, marks the app paid and is acknowledged,
 * then the purchase handler is told; a cancel or an error is passed on to it.
 */
class PurchaseResultListener(private val manager: PurchaseManager) : PurchasesUpdatedListener {
    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        Log.d("PurchaseEG", "onPurchasesUpdated code: " + result.responseCode)
        when (result.responseCode) {
            BillingResponseCode.OK -> purchases?.forEach { purchase ->
                val record = PurchaseRecord.fromPurchase(purchase)
                // purchaseType 1 files the record as a one-time purchase; any other value files it
                // as a subscription.
                if (manager.purchaseType == 1) manager.inAppPurchases.add(record) else manager.subscribedPurchases.add(record)
                manager.purchasesChanged = true
                // Acknowledgement runs asynchronously and its result is only logged; the handler
                // is told about the purchase before it completes.
                if (!purchase.isAcknowledged) {
                    val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                    manager.billingClient.acknowledgePurchase(params) { Log.d("PurchaseEG", "acknowledged: " + it.responseCode) }
                }
                manager.purchaseHandler?.onProductPurchased(purchase.orderId, purchase.originalJson)
            }
            BillingResponseCode.USER_CANCELED -> manager.purchaseHandler?.onUserCancelBilling()
            else -> manager.purchaseHandler?.displayErrorMessage(result.debugMessage)
        }
    }
}

/*
 * Handles the billing client's connection callbacks, with PurchaseManager holding the shared
 * state. setupFinished makes the owned-purchase queries run once per manager, even if setup
 * finishes again after a reconnect. Product details are reloaded on every successful setup.
 * billingReady follows the connection: true after an OK setup, false after a disconnect.
 */
package app.purchase

import android.util.Log
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

/**
 * Billing connection events: the first setup queries the owned one-time products and subscriptions
 * (PurchaseUpdateListener marks the app paid when one is configured); a working connection then
 * loads the details of the configured products.
 */
class BillingSetupListener(private val manager: PurchaseManager) : BillingClientStateListener {
    override fun onBillingSetupFinished(result: BillingResult) {
        Log.d("PurchaseEG", "onBillingSetupFinished:  " + result.responseCode)
        val client = manager.billingClient
        // This block runs once, whatever the response code; setupFinished is set afterwards
        // regardless of the outcome.
        if (!manager.setupFinished) {
            if (manager.inAppItems != null) {
                // Kind 0 tags the one-time product query and kind 1 the subscription query for the
                // shared listener.
                client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(),
                    PurchaseUpdateListener(manager, 0))
            }
            if (manager.subscriptionItems != null) {
                client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build(),
                    PurchaseUpdateListener(manager, 1))
            }
        }
        manager.setupFinished = true
        if (result.responseCode == BillingResponseCode.OK) {
            manager.billingReady = true
            queryDetails(manager.inAppItems, manager.inAppDetails) { manager.inAppDetailsList = it }
            queryDetails(manager.subscriptionItems, manager.subscriptionDetails) { manager.subscriptionDetailsList = it }
        }
    }

    private fun queryDetails(products: List<*>?, byId: MutableMap<Any?, Any?>, keep: (List<ProductDetails>) -> Unit) {
        // A null or empty product list sends no request, so the details list and map keep their
        // earlier contents.
        if (products.isNullOrEmpty()) return
        @Suppress("UNCHECKED_CAST")
        val params = QueryProductDetailsParams.newBuilder().setProductList(products as List<QueryProductDetailsParams.Product>).build()
        manager.billingClient.queryProductDetailsAsync(params) { result, details ->
            if (result.responseCode == BillingResponseCode.OK) {
                keep(details)
                details.forEach { byId[it.productId] = it }
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        manager.billingReady = false
    }
}

/*
 * A completed purchase maps onto finishWithResult; cancel and error only write debug logs under
 * tag PurchaseEG.
 */
package listener

import android.util.Log
import handlers.PurchaseDialogHandler

/** A screen that sells: a completed purchase closes it with a result; a cancel or an error leaves it open. */
interface PurchaseListener : PurchaseDialogHandler {
    fun finishWithResult(resultCode: String, resultData: String)

    /**
     * The result code is "purchased" and the data is the order id, with a null id becoming an
     * empty string; originalJson is not passed on.
     */
    override fun onProductPurchased(orderId: String?, originalJson: String?) = finishWithResult("purchased", orderId.orEmpty())

    override fun onUserCancelBilling() {
        Log.d("PurchaseEG", "purchase cancelled")
    }

    override fun displayErrorMessage(message: String?) {
        Log.d("PurchaseEG", "purchase failed: $message")
    }
}

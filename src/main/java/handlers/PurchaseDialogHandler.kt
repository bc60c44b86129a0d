/*
 * Default empty bodies let an implementer override only the outcomes it handles.
 */
package handlers

/** Hears how a purchase ended; each does nothing unless overridden. */
interface PurchaseDialogHandler {
    fun onProductPurchased(orderId: String?, originalJson: String?) {}

    fun onUserCancelBilling() {}

    fun displayErrorMessage(message: String?) {}
}

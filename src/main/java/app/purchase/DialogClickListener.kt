/*
 * One listener class serves both buttons, told apart by kind, and every click ends by dismissing
 * the sheet. When productDetails is null, nothing is reported; otherwise onProductPurchased gets a
 * null order id and null JSON.
 */
package app.purchase

import android.view.View

/** Buttons of the dev purchase sheet: 0 closes it; 1 reports the sheet's product as bought to the purchase handler (dev mode only), then closes. */
class DialogClickListener(private val dialog: SubscriptionDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 1) {
            dialog.productDetails?.onProductPurchased(null, null)
        }
        dialog.dismiss()
    }
}

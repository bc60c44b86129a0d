package norririx.vn.mobile.presenter.listmedia

import android.content.Context
import app.purchase.PurchaseManager

/** The file grid's premium gate: delete, select-all and sort need a purchase when billing works. */
object BillingUtils {
    /** Billing is set up on this device (the billing client connected). */
    fun isEnabled(): Boolean = PurchaseManager.getInstance().billingReady

    /** The user owns a purchase of a configured product. */
    fun isPurchased(context: Context): Boolean = PurchaseManager.getInstance().isPurchased
}

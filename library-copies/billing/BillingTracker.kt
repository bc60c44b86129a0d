/*
 * Starts purchase tracking and flushes logged purchases. initTracking checks that the billing
 * library is present and prepares the shared BillingState once under its lock. It then queries
 * purchases only while N_2.y() is true, which BillingProxyHandler sets on setup and clears on
 * disconnect. flushEvents hands N_2.w() and BillingState.detailsMap to PurchaseLogManager, then
 * empties N_2.w().
 */
package billing

import android.content.Context
import com.applovin.impl.sdk.C_2
import com.facebook.N_2
import safety.SafeGuard

object BillingTracker {

    @JvmStatic
    fun initTracking(context: Context) {
        if (SafeGuard.isCrashing(BillingTracker::class.java)) {
            return
        }

        try {
            // Verify that Billing is available in this version
            if (BillingUtils.getClassOrNull("com.android.billingclient.api.Purchase") == null) {
                return
            }

            val state: BillingState?
            synchronized(BillingState.lock) {
                val initialized = if (!SafeGuard.isCrashing(BillingState::class.java)) {
                    try {
                        BillingState.initialized
                    } catch (e: Throwable) {
                        SafeGuard.handleThrowable(BillingState::class.java, e)
                        null
                    }
                } else {
                    null
                }
                if (initialized!!.get()) {
                    state = BillingState.getInstance()
                } else {
                    // Runs before the flag is set, so a throw here leaves the flag false and a
                    // later call retries.
                    N_2.j(context)
                    val initializedFlag = if (!SafeGuard.isCrashing(BillingState::class.java)) {
                        try {
                            BillingState.initialized
                        } catch (e: Throwable) {
                            SafeGuard.handleThrowable(BillingState::class.java, e)
                            null
                        }
                    } else {
                        null
                    }
                    initializedFlag!!.set(true)
                    state = BillingState.getInstance()
                }
            }
            if (state == null) {
                return
            }
            // Skips querying until billing setup has finished and the connection is still up.
            if (!N_2.y().get()) {
                return
            }
            // PurchaseLogManager decides between querying purchase history (C_2(8)) and querying
            // current purchases (C_2(9)).
            if (PurchaseLogManager.shouldQueryHistory()) {
                state.queryPurchaseHistory(C_2(8))
            } else {
                state.queryPurchases(C_2(9))
            }
        } catch (e: Throwable) {
            SafeGuard.handleThrowable(BillingTracker::class.java, e)
        }
    }

    fun flushEvents() {
        if (SafeGuard.isCrashing(this)) {
            return
        }

        try {
            val purchases = N_2.w()
            val detailsMap = if (!SafeGuard.isCrashing(BillingState::class.java)) {
                try {
                    BillingState.detailsMap
                } catch (e: Throwable) {
                    SafeGuard.handleThrowable(BillingState::class.java, e)
                    null
                }
            } else {
                null
            }
            PurchaseLogManager.logPurchases(
                purchases,
                detailsMap
            )
            // Clearing comes after logging, so if logPurchases throws, the entries stay for the
            // next flush.
            N_2.w().clear()
        } catch (e: Throwable) {
            SafeGuard.handleThrowable(this, e)
        }
    }
}

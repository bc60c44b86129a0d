/*
 * Receives the Android service binding for in-app billing and stores the service interface it
 * yields in BillingStateHolder.billingService.
 */
package billing

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.facebook.u_2
import safety.SafeGuard

class BillingServiceConnection : ServiceConnection {
    /**
     * A disconnect leaves the stored billingService unchanged.
     */
    override fun onServiceDisconnected(name: ComponentName) {
        //Do nothing
    }

    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        val context = u_2.a()
        var billingService: Any? = null
        if (!SafeGuard.isCrashing(BillingClientFactory::class.java)) {
            try {
                // Calls the static Stub.asInterface through reflection (null receiver) to wrap the
                // raw binder.
                billingService = BillingClientFactory.invokeMethod(
                    context,
                    "com.android.vending.billing.IInAppBillingService\$Stub",
                    "asInterface",
                    null,
                    arrayOf<Any>(service)
                )
            } catch (e: Throwable) {
                SafeGuard.handleThrowable(BillingClientFactory::class.java, e)
            }
        }
        // Stores null when the guard is tripping or the reflective call threw.
        BillingStateHolder.billingService = billingService
    }
}

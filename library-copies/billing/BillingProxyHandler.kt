/*
 * Tracks whether the billing client is connected by handling calls on a dynamic proxy. Type 0 sets
 * or clears the N_2.y() flag from the listener callback's method name, and any other type ignores
 * the call.
 */
package billing

import com.facebook.N_2
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import kotlin.text.r_2
import safety.SafeGuard

class BillingProxyHandler(@JvmField val type: Int) : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, args: Array<Any?>?): Any? {
        // Only type 0 reacts to method names; every other type returns after the guard check.
        when (type) {
            0 -> {
                if (SafeGuard.isCrashing(this)) {
                    return null
                }

                try {
                    if (method.name == "onBillingSetupFinished") {
                        N_2.y().set(true)
                    } else if (r_2.h(method.name, "onBillingServiceDisconnected")) {
                        N_2.y().set(false)
                    }
                } catch (th: Throwable) {
                    SafeGuard.handleThrowable(this, th)
                }
            }

            else -> {
                if (SafeGuard.isCrashing(this)) {
                    return null
                }
            }
        }
        // Every path returns null, so the proxied callbacks get no result value.
        return null
    }
}

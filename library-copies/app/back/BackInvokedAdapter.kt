/*
 * Adapts the platform's back-invoked callback to a stored target, calling it by kind as a
 * function, a Runnable or another listener.
 */
package app.back

import android.window.OnBackInvokedCallback
import f.I_2
import t5.b_2

class BackInvokedAdapter(val target: Any?, val kind: Int) : OnBackInvokedCallback {

    @Suppress("UNCHECKED_CAST")
    override fun onBackInvoked() {
        when (kind) {
            0 -> (target as () -> Unit).invoke()
            1 -> (target as I_2).C()
            2 -> (target as Runnable).run()
            else -> (target as b_2).d()
        }
    }
}

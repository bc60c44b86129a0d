/*
 * Handles a message that could not be delivered, paired with an optional cause. Only a p_2 message
 * is acted on: its b field receives a failure built from the cause. Other message types are
 * ignored.
 */
package app.core

import e8.t0_2
import java.util.concurrent.CancellationException

class UpdateCancelHandler : (q_2, Throwable?) -> Unit {
    override fun invoke(msg: q_2, cause: Throwable?) {
        if (msg is p_2) {
            // A null cause is replaced by a CancellationException, so the pending update never
            // gets a null failure.
            val failure = cause ?: CancellationException(
                "DataStore scope was cancelled before updateData could complete"
            )
            val deferred: t0_2 = msg.b as e8.r_2
            val completion = e8.t_2(false, failure)
            var state: Any?
            // Completes the pending update exceptionally, retrying while the job state changes underneath
            do {
                state = deferred.d0(deferred.O(), completion)
            } while (state !== e8.G_2.d && state !== e8.G_2.e && state === e8.G_2.f)
        }
    }

    companion object {
        @JvmField
        val INSTANCE = UpdateCancelHandler()
    }
}

package app.core

class UpdateDataContinuation(@JvmField val store: M_2) : suspend (q_2) -> Unit {
    override suspend fun invoke(msg: q_2) {
        if (msg is o_2) {
            // Reads again only when nothing is cached yet or the cached read failed with this message's error
            val state = store.g.value as N_2
            if (state !is c_2) {
                if (state is k_2) {
                    if (state === msg.a) {
                        store.f()
                    }
                } else if (state == O_2) {
                    store.f()
                } else if (state is j_2) {
                    // A j_2 state is final, so a read request there fails instead of reading
                    // again.
                    throw IllegalStateException("Can't read in final state.")
                }
            }
        } else if (msg is p_2) {
            // Update messages are handed to M_2.b together with this store.
            M_2.b(store, msg)
        }
    }
}

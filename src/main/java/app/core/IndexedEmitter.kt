package app.core

class IndexedEmitter(@JvmField val delegate: h8.c_2<Any?>, @JvmField val kind: Int) : h8.c_2<Any?> {
    /**
     * Every kind forwards the int unchanged to delegate.
     */
    suspend fun emitInt(value: Int) {
        when (kind) {
            1 -> delegate.b(value)
            2 -> delegate.b(value)
            else -> delegate.b(value)
        }
    }

    override suspend fun b(value: Any?) {
        when (kind) {
            0 -> {
                // Unwraps the store state: data is forwarded, failures are rethrown
                val data = when (val state = value as N_2) {
                    is k_2 -> throw state.a
                    is j_2 -> throw state.a
                    is c_2 -> state.a
                    is O_2 -> throw IllegalStateException(
                        "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                    )
                }
                delegate.b(data)
            }
            // Kinds other than 0 expect a Number. A non-numeric value throws ClassCastException
            // before anything is emitted.
            1 -> emitInt((value as Number).toInt())
            2 -> emitInt((value as Number).toInt())
            else -> emitInt((value as Number).toInt())
        }
    }
}

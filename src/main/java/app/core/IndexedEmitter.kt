package app.core

import kotlinx.coroutines.flow.FlowCollector

class IndexedEmitter(@JvmField val delegate: FlowCollector<Int>, @JvmField val kind: Int) : FlowCollector<Any?> {
    /**
     * Every kind forwards the int unchanged to delegate.
     */
    suspend fun emitInt(value: Int) {
        when (kind) {
            1 -> delegate.emit(value)
            2 -> delegate.emit(value)
            else -> delegate.emit(value)
        }
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            // Every kind expects a Number. A non-numeric value throws ClassCastException
            // before anything is emitted.
            1 -> emitInt((value as Number).toInt())
            2 -> emitInt((value as Number).toInt())
            else -> emitInt((value as Number).toInt())
        }
    }
}

/*
 * Serializes acquire and release on one private lock, so threads sharing this ObjectPool never
 * interleave these two calls.
 */
package pool

import solver.ObjectPool

class SynchronizedObjectPool(capacity: Int) : ObjectPool(capacity, 1) {

    private val lock = Any()

    override fun release(instance: Any): Boolean {
        synchronized(lock) {
            return super.release(instance)
        }
    }

    override fun acquire(): Any? {
        synchronized(lock) {
            return super.acquire()
        }
    }
}

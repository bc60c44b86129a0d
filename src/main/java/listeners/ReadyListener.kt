/*
 * A fun interface, so callers can pass a Kotlin lambda.
 */
package listeners

/** Told once billing has answered both purchase queries (one-time products and subscriptions). */
fun interface ReadyListener {
    fun onReady()
}

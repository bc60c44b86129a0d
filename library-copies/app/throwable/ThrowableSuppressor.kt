/*
 * Attaches exception to cause as suppressed through the reflected method, and does nothing when
 * that method is absent.
 */
package app.throwable

@PublishedApi
internal open class ThrowableSuppressor {

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        SuppressedMethodLookup.addSuppressedMethod?.invoke(cause, exception)
    }
}

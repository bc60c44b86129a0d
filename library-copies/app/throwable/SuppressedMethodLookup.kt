/*
 * Looks up Throwable's public addSuppressed(Throwable) method once by reflection when the object
 * initializes, and leaves the field null if no such method is found.
 */
package app.throwable

import java.lang.reflect.Method

@PublishedApi
internal object SuppressedMethodLookup {
    @JvmField
    val addSuppressedMethod: Method?

    init {
        val throwableMethods = Throwable::class.java.methods
        addSuppressedMethod = throwableMethods.find { it.name == "addSuppressed" &&
                it.parameterTypes.singleOrNull() == Throwable::class.java
        }
        val getSuppressedMethod =
            throwableMethods.firstOrNull { it.name == "getSuppressed" }
    }
}

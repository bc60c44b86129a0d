/*
 * Gives every kind its string form and hash from its class's simple name.
 */
package serialization.descriptor

abstract class SerialKind {

    final override fun hashCode(): Int = toString().hashCode()

    final override fun toString(): String = this::class.simpleName!!
}

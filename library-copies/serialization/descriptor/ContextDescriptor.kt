/*
 * Presents a SerialDescriptorImpl as tied to a given KClass. Every structural query (kind,
 * elements, annotations, nullability, inline flag) is passed straight to the wrapped descriptor,
 * so only serialName differs from it. Two instances are equal only when both the wrapped
 * descriptor and the class match.
 */
package serialization.descriptor

import kotlin.reflect.KClass

class ContextDescriptor(
    original: SerialDescriptorImpl,
    private val kClass: KClass<*>
) : SerialDescriptor {

    private val original: SerialDescriptor = original

    /**
     * The name is computed once at construction, e.g. a wrapped "Box" with a class whose simple
     * name is "Int" gives "Box<Int>"; a null simpleName is rendered as "null".
     */
    override val serialName: String = "${original.serialName}<${kClass.simpleName}>"

    override val isNullable: Boolean get() = original.isNullable

    override fun getElementIndex(name: String): Int = original.getElementIndex(name)

    override val kind: SerialKind get() = original.kind

    override val elementsCount: Int get() = original.elementsCount

    override fun getElementName(index: Int): String = original.getElementName(index)

    override fun getElementAnnotations(index: Int): List<Annotation> {
        return original.getElementAnnotations(index)
    }

    override fun getElementDescriptor(index: Int): SerialDescriptor {
        return original.getElementDescriptor(index)
    }

    override fun isElementOptional(index: Int): Boolean = original.isElementOptional(index)

    override val annotations: List<Annotation> get() = original.annotations

    override val isInline: Boolean get() = original.isInline

    override fun equals(other: Any?): Boolean {
        val other = other as? ContextDescriptor ?: return false
        return original == other.original && other.kClass == kClass
    }

    override fun hashCode(): Int {
        // Equal instances share kClass and an equal wrapped descriptor, which implies the same
        // wrapped serialName, so they also share this derived name and hash.
        return kClass.hashCode() * 31 + serialName.hashCode()
    }

    override fun toString(): String {
        return "ContextDescriptor(kClass: $kClass, original: $original)"
    }
}

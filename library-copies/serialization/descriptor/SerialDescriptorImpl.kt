/*
 * Builds a fixed descriptor from a DescriptorBuilder's lists. Each list is copied into an array at
 * construction, so later changes to the builder are not seen. Lookups by index read those arrays.
 * Name lookups use a map built from the same names.
 */
package serialization.descriptor

class SerialDescriptorImpl(
    override val serialName: String,
    override val kind: SerialKind,
    override val elementsCount: Int,
    typeParameters: List<SerialDescriptor>,
    builder: DescriptorBuilder
) : SerialDescriptor, s8.l_2 {


    override val annotations: List<Annotation> = builder.annotations


    /**
     * Built from the builder's names, which addElement keeps free of duplicates, so this set has
     * one entry per element.
     */
    private val uniqueElementNames = builder.elementNames.toHashSet()
    override fun a(): Set<String> {
        return uniqueElementNames
    }

    private val elementNames: Array<String> = builder.elementNames.toTypedArray()
    private val elementDescriptors = s8.d0_2.b(builder.elementDescriptors)
    private val elementAnnotations: Array<List<Annotation>> =
        builder.elementAnnotations.toTypedArray()

    private val elementOptional = builder.elementOptionals.toBooleanArray()

    /**
     * Maps each element name to its position, e.g. names [x, y] give {x=0, y=1}.
     */
    private val elementIndices: Map<String, Int> = elementNames.withIndex()
        .map {
            it.value to it.index
        }.toMap()

    private val typeParameterDescriptors = s8.d0_2.b(typeParameters)

    override val isNullable: Boolean get() = false

    override fun getElementIndex(name: String): Int {
        // -3 is returned for a name that is not an element.
        return elementIndices[name] ?: -3
    }

    override fun getElementName(index: Int): String = elementNames[index]

    override fun getElementAnnotations(index: Int): List<Annotation> = elementAnnotations[index]

    override fun getElementDescriptor(index: Int): SerialDescriptor = elementDescriptors[index]

    override fun isElementOptional(index: Int): Boolean = elementOptional[index]

    override val isInline: Boolean get() = false

    override fun equals(other: Any?): Boolean {
        // Elements are matched only by the serialName and kind of their descriptors at each index,
        // not by element name or annotations. So two descriptors with the same name and type
        // parameters but differently named fields compare equal.
        return this === other || other is SerialDescriptorImpl && serialName == other.serialName &&
                other.typeParameterDescriptors.contentEquals(typeParameterDescriptors) == true && elementsCount == other.elementsCount
                && (0 until elementsCount).all {
            getElementDescriptor(it).serialName == other.getElementDescriptor(it).serialName
                            && getElementDescriptor(it).kind == other.getElementDescriptor(it).kind
        }
    }

    /**
     * The hash is computed on first use and then reused. It covers only serialName and type
     * parameters, both of which equal instances share, so it agrees with equals.
     */
    private val hashCodeValue = lazy {
        serialName.hashCode() * 31 + typeParameterDescriptors.contentHashCode()
    }

    override fun hashCode(): Int {
        return hashCodeValue.value
    }

    /**
     * Renders as, e.g., "Point(0: x, 1: y)" for two elements named x and y.
     */
    override fun toString(): String = (0 until elementsCount).joinToString(
        prefix = "$serialName(",
        separator = ", ",
        postfix = ")"
    ) { "$it: ${getElementName(it)}" }

}

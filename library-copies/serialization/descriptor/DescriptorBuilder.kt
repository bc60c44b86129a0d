/*
 * Collects a descriptor's elements in parallel lists, where position i in each list describes the
 * same element, for a SerialDescriptorImpl to copy later.
 */
package serialization.descriptor

class DescriptorBuilder(
    serialName: String
) {
    val elementNames = ArrayList<String>()
    private val elementNameSet = hashSetOf<String>()
    val elementDescriptors = ArrayList<SerialDescriptor>()
    val elementAnnotations = ArrayList<List<Annotation>>()
    val elementOptionals = ArrayList<Boolean>()
    var annotations: List<Annotation> = emptyList()

    fun addElement(
        elementName: String, descriptor: SerialDescriptor
    ) {
        // Every element added here gets no annotations and is marked non-optional.
        val annotations = emptyList<Annotation>()
        val optional = false
        // A duplicate name throws IllegalArgumentException before any list is touched, so the
        // parallel lists stay the same length.
        require(elementNameSet.add(elementName)) {
            "Element with name '$elementName' is already registered"
        }
        elementNames.add(elementName)
        elementDescriptors.add(descriptor)
        elementAnnotations.add(annotations)
        elementOptionals.add(optional)
    }

}

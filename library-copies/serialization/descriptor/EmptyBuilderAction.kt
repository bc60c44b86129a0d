package serialization.descriptor

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Shared stateless instance for places that need a builder action but add nothing.
 */
object EmptyBuilderAction : Lambda<Unit>(1), Function1<DescriptorBuilder, Unit> {
    // Builder action that adds nothing to the builder.
    override fun invoke(builder: DescriptorBuilder) {
    }

}

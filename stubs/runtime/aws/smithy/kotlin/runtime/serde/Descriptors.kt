// Stand-in for the runtime's serde descriptors: the kinds, field and object descriptors that this
// client's serializers and deserializers build.
package aws.smithy.kotlin.runtime.serde

public enum class SerialKind { Boolean, Integer, Float, String, Enum, Timestamp, List, Map, Struct }

/**
 * Extra information on a field, such as its wire name.
 */
public interface FieldTrait

public class SdkFieldDescriptor(public val kind: SerialKind, vararg traits: FieldTrait) {
    public val traits: List<FieldTrait> = traits.toList()

    /**
     * Position in the owning object descriptor, set when the field is registered there.
     */
    public var index: Int = 0
        internal set
}

public class SdkObjectDescriptor private constructor(public val fields: List<SdkFieldDescriptor>) {
    public class Builder {
        private val fields = mutableListOf<SdkFieldDescriptor>()

        public fun field(field: SdkFieldDescriptor) {
            field.index = fields.size
            fields.add(field)
        }

        public fun build(): SdkObjectDescriptor = SdkObjectDescriptor(fields.toList())
    }

    public companion object {
        public fun build(block: Builder.() -> Unit): SdkObjectDescriptor = Builder().apply(block).build()
    }
}

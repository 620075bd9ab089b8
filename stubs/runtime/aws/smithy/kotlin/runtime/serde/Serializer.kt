// Stand-in for the runtime's serializer interfaces: only the forms this client's serializers call.
package aws.smithy.kotlin.runtime.serde

import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat

public interface Serializer {
    public fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer
}

public interface StructSerializer {
    public fun field(descriptor: SdkFieldDescriptor, value: String)
    public fun field(descriptor: SdkFieldDescriptor, value: Int)
    public fun field(descriptor: SdkFieldDescriptor, value: Float)
    public fun field(descriptor: SdkFieldDescriptor, value: Boolean)
    public fun field(descriptor: SdkFieldDescriptor, value: Instant, format: TimestampFormat)
    public fun field(descriptor: SdkFieldDescriptor, value: SdkSerializable)
    public fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit)
    public fun mapField(descriptor: SdkFieldDescriptor, block: MapSerializer.() -> Unit)
    public fun endStruct()
}

/**
 * Unlike the runtime's ListSerializer, this one has no endList, so the closing bracket of a list
 * comes only from the listField call that opened it.
 */
public interface ListSerializer {
    public fun serializeString(value: String)
    public fun serializeSdkSerializable(value: SdkSerializable)
}

public interface MapSerializer {
    public fun entry(key: String, value: String?)
}

/**
 * A value that knows how to write itself.
 */
public fun interface SdkSerializable {
    public fun serialize(serializer: Serializer)
}

public fun <T> asSdkSerializable(input: T, serializeFn: (Serializer, T) -> Unit): SdkSerializable =
    SdkSerializable { serializer -> serializeFn(serializer, input) }

public fun Serializer.serializeStruct(descriptor: SdkObjectDescriptor, block: StructSerializer.() -> Unit) {
    beginStruct(descriptor).apply(block).endStruct()
}

/**
 * Writes a nested structure under the field's name with its own document serializer.
 */
public fun <T> StructSerializer.field(descriptor: SdkFieldDescriptor, value: T, serializeFn: (Serializer, T) -> Unit) {
    field(descriptor, asSdkSerializable(value, serializeFn))
}

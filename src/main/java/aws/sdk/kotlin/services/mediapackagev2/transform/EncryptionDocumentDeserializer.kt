/*
 * Reads an Encryption object from the deserializer into a builder. The object has four fields: a
 * string, an integer and two nested structs. The nested structs are handed to their own document
 * deserializers. Unknown fields are skipped, and the loop ends when findNextFieldIndex returns
 * null.
 */
package aws.sdk.kotlin.services.mediapackagev2.transform

import aws.sdk.kotlin.services.mediapackagev2.model.Encryption
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeEncryptionDocument(deserializer: Deserializer): Encryption {
    val builder = Encryption.Builder()
    val CONSTANTINITIALIZATIONVECTOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ConstantInitializationVector"))
    val ENCRYPTIONMETHOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("EncryptionMethod"))
    val KEYROTATIONINTERVALSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("KeyRotationIntervalSeconds"))
    val SPEKEKEYPROVIDER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("SpekeKeyProvider"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONSTANTINITIALIZATIONVECTOR_DESCRIPTOR)
        field(ENCRYPTIONMETHOD_DESCRIPTOR)
        field(KEYROTATIONINTERVALSECONDS_DESCRIPTOR)
        field(SPEKEKEYPROVIDER_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when(findNextFieldIndex()) {
                CONSTANTINITIALIZATIONVECTOR_DESCRIPTOR.index -> builder.constantInitializationVector = deserializeString()
                // The same deserializer is passed in, so the nested reader takes the
                // EncryptionMethod object from the current position. When it returns, the outer
                // loop continues with the next field of Encryption.
                ENCRYPTIONMETHOD_DESCRIPTOR.index -> builder.encryptionMethod = deserializeEncryptionMethodDocument(deserializer)
                // The value is read as an integer, matching the Integer kind of its descriptor.
                KEYROTATIONINTERVALSECONDS_DESCRIPTOR.index -> builder.keyRotationIntervalSeconds = deserializeInt()
                SPEKEKEYPROVIDER_DESCRIPTOR.index -> builder.spekeKeyProvider = deserializeSpekeKeyProviderDocument(deserializer)
                // A null index means the Encryption object is finished. Any unknown field is
                // skipped whole, including a nested value.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // A field the input did not contain is never assigned, so it keeps the builder's default.
    return builder.build()
}

package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.Destination
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads a harvest job's Destination; the nested S3Destination object is read from the same
 * deserializer.
 */
internal fun deserializeDestinationDocument(deserializer: Deserializer): Destination {
    val builder = Destination.Builder()
    val S3DESTINATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("S3Destination"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(S3DESTINATION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                S3DESTINATION_DESCRIPTOR.index -> builder.s3Destination = deserializeS3DestinationConfigDocument(deserializer)
                // A null index ends the object. Keys with no descriptor here are skipped, so extra
                // keys do not fail parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}

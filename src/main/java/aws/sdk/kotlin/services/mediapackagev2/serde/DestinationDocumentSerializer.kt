/*
 * Turns a Destination into a JSON object whose only possible key is S3Destination, handing the
 * nested value to serializeS3DestinationConfigDocument. The key name must match the one
 * deserializeDestinationDocument looks for, or that reader skips the value.
 */
package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.Destination
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes a harvest job's Destination; the S3Destination object goes through its own serializer.
 */
internal fun serializeDestinationDocument(serializer: Serializer, input: Destination) {
    val S3DESTINATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("S3Destination"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(S3DESTINATION_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null s3Destination writes no key at all, so the result is an empty object {} rather
        // than a null member.
        input.s3Destination?.let { field(S3DESTINATION_DESCRIPTOR, it, ::serializeS3DestinationConfigDocument) }
    }
}

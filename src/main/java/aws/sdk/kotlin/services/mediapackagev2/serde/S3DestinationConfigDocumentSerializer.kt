/*
 * Writes an S3DestinationConfig as a JSON object with the keys BucketName and DestinationPath,
 * each taken from the matching property of input.
 */
package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.S3DestinationConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes one S3DestinationConfig as a JSON object.
 */
internal fun serializeS3DestinationConfigDocument(serializer: Serializer, input: S3DestinationConfig) {
    val BUCKETNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("BucketName"))
    val DESTINATIONPATH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DestinationPath"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BUCKETNAME_DESCRIPTOR)
        field(DESTINATIONPATH_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Only null is checked, so an empty string is still written. A config with both members
        // null produces an object with no keys.
        input.bucketName?.let { field(BUCKETNAME_DESCRIPTOR, it) }
        input.destinationPath?.let { field(DESTINATIONPATH_DESCRIPTOR, it) }
    }
}

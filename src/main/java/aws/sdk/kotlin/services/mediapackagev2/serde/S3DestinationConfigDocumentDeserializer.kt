/*
 * Reads one S3DestinationConfig object from a Deserializer that the caller has already positioned
 * on it. BucketName and DestinationPath are copied into a builder, any other member is skipped,
 * and the builder is corrected and then built.
 */
package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.S3DestinationConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeS3DestinationConfigDocument(deserializer: Deserializer): S3DestinationConfig {
    val builder = S3DestinationConfig.Builder()
    val BUCKETNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("BucketName"))
    val DESTINATIONPATH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DestinationPath"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BUCKETNAME_DESCRIPTOR)
        field(DESTINATIONPATH_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // The loop ends on a null index at the end of the object. Unknown keys fall to
            // skipValue, so a body such as {"BucketName":"b","Other":1} sets only bucketName.
            when (findNextFieldIndex()) {
                BUCKETNAME_DESCRIPTOR.index -> builder.bucketName = deserializeString()
                DESTINATIONPATH_DESCRIPTOR.index -> builder.destinationPath = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Correction runs after the whole object is read, so it applies to any of the two members the
    // input left out.
    builder.correctErrors()
    return builder.build()
}

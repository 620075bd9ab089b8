/*
 * Reads a JSON object with one optional boolean key, PublishMQCS, into an
 * OutputHeaderConfiguration and skips any other keys. If the key is absent, publishMqcs stays
 * unset on the builder, and correctErrors runs before build.
 */
package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.OutputHeaderConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeOutputHeaderConfigurationDocument(deserializer: Deserializer): OutputHeaderConfiguration {
    val builder = OutputHeaderConfiguration.Builder()
    val PUBLISHMQCS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("PublishMQCS"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PUBLISHMQCS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                PUBLISHMQCS_DESCRIPTOR.index -> builder.publishMqcs = deserializeBoolean()
                // Null marks the end of the object. Any other unmatched index is a key without a
                // descriptor, and its value is skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}

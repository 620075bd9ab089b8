/*
 * Writes an OutputHeaderConfiguration into a caller-supplied Serializer as an object whose one
 * member is the boolean PublishMQCS, and the descriptors are rebuilt on every call.
 */
package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.OutputHeaderConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeOutputHeaderConfigurationDocument(serializer: Serializer, input: OutputHeaderConfiguration) {
    val PUBLISHMQCS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("PublishMQCS"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PUBLISHMQCS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null publishMqcs emits no member at all, so the object is written empty rather than
        // with a null value.
        input.publishMqcs?.let {field(PUBLISHMQCS_DESCRIPTOR, it)}
    }
}

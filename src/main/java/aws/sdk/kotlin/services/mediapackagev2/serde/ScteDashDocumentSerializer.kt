/*
 * Writes a ScteDash as a structured object through a Serializer, using the same AdMarkerDash field
 * name that the matching deserializer reads.
 */
package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.ScteDash
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeScteDashDocument(serializer: Serializer, input: ScteDash) {
    val ADMARKERDASH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("AdMarkerDash"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ADMARKERDASH_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null adMarkerDash writes no field and leaves an empty object; otherwise the enum's
        // value string is written.
        input.adMarkerDash?.let { field(ADMARKERDASH_DESCRIPTOR, it.value) }
    }
}

package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.ScteHls
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes one ScteHls as a JSON object.
 */
internal fun serializeScteHlsDocument(serializer: Serializer, input: ScteHls) {
    val ADMARKERHLS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("AdMarkerHls"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ADMARKERHLS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null adMarkerHls is left out; a set value is written by its wire string.
        input.adMarkerHls?.let { field(ADMARKERHLS_DESCRIPTOR, it.value) }
    }
}

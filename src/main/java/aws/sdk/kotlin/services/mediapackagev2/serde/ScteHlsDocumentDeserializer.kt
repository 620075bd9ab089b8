package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.AdMarkerHls
import aws.sdk.kotlin.services.mediapackagev2.model.ScteHls
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one ScteHls object.
 */
internal fun deserializeScteHlsDocument(deserializer: Deserializer): ScteHls {
    val builder = ScteHls.Builder()
    val ADMARKERHLS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("AdMarkerHls"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ADMARKERHLS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The wire form is a string, mapped to AdMarkerHls through fromValue.
                ADMARKERHLS_DESCRIPTOR.index -> builder.adMarkerHls = AdMarkerHls.fromValue(deserializeString())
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

package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.HarvestedHlsManifest
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one harvested HLS manifest.
 */
internal fun deserializeHarvestedHlsManifestDocument(deserializer: Deserializer): HarvestedHlsManifest {
    val builder = HarvestedHlsManifest.Builder()
    val MANIFESTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ManifestName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MANIFESTNAME_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                MANIFESTNAME_DESCRIPTOR.index -> builder.manifestName = deserializeString()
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

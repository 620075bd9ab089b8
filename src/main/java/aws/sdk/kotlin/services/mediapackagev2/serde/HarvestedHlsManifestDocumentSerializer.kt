/*
 * Writes one HarvestedHlsManifest as a JSON object with at most a ManifestName key.
 * HarvestedManifests uses it for each element of its HlsManifests array.
 */
package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.HarvestedHlsManifest
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes one harvested HLS manifest.
 */
internal fun serializeHarvestedHlsManifestDocument(serializer: Serializer, input: HarvestedHlsManifest) {
    val MANIFESTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ManifestName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MANIFESTNAME_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null name still produces an array element, written as the empty object {}.
        input.manifestName?.let { field(MANIFESTNAME_DESCRIPTOR, it) }
    }
}

/*
 * Writes a FilterConfiguration as a JSON object with at most one key, ManifestFilter, the same
 * name deserializeFilterConfigurationDocument reads back.
 */
package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.FilterConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes one FilterConfiguration as a JSON object.
 */
internal fun serializeFilterConfigurationDocument(serializer: Serializer, input: FilterConfiguration) {
    val MANIFESTFILTER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ManifestFilter"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MANIFESTFILTER_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // When manifestFilter is null, the object is written empty, as {}.
        input.manifestFilter?.let { field(MANIFESTFILTER_DESCRIPTOR, it) }
    }
}

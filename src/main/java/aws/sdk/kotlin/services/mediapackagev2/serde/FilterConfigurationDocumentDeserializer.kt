/*
 * Builds a FilterConfiguration from one JSON object by reading its keys until the object ends,
 * keeping ManifestFilter and discarding every other key. The filter text is stored as a plain
 * string, and nothing here parses or checks it.
 */
package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.FilterConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one FilterConfiguration object.
 */
internal fun deserializeFilterConfigurationDocument(deserializer: Deserializer): FilterConfiguration {
    val builder = FilterConfiguration.Builder()
    // findNextFieldIndex reports this descriptor's index when the ManifestFilter key appears,
    // which selects the first branch of the when below.
    val MANIFESTFILTER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ManifestFilter"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MANIFESTFILTER_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                MANIFESTFILTER_DESCRIPTOR.index -> builder.manifestFilter = deserializeString()
                // A null index ends the object. Keys with no descriptor here are skipped, so extra
                // keys do not fail parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // An empty object {} reaches this point with manifestFilter never assigned, so the builder's
    // property stays as it started.
    builder.correctErrors()
    return builder.build()
}

/*
 * Reads one JSON object into a ListLowLatencyHlsManifestConfiguration through its builder. The
 * loop asks findNextFieldIndex for the index of each key in turn, sets the builder property that
 * matches it, and stops when the index is null. correctErrors must run after the loop and before
 * build. DeserializerTest shows it turning the missing members of an HLS manifest entry into empty
 * strings.
 */
package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.ListLowLatencyHlsManifestConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Same pattern as the HLS variant, ChildManifestName included.
 */
internal fun deserializeListLowLatencyHlsManifestConfigurationDocument(deserializer: Deserializer): ListLowLatencyHlsManifestConfiguration {
    val builder = ListLowLatencyHlsManifestConfiguration.Builder()
    val CHILDMANIFESTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ChildManifestName"))
    val MANIFESTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ManifestName"))
    val URL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Url"))
    // Only keys registered here through field() can be matched by findNextFieldIndex; any other
    // key falls to skipValue.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CHILDMANIFESTNAME_DESCRIPTOR)
        field(MANIFESTNAME_DESCRIPTOR)
        field(URL_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // Each occurrence of a key assigns again, so if ChildManifestName appears twice
                // the last value wins.
                CHILDMANIFESTNAME_DESCRIPTOR.index -> builder.childManifestName = deserializeString()
                MANIFESTNAME_DESCRIPTOR.index -> builder.manifestName = deserializeString()
                URL_DESCRIPTOR.index -> builder.url = deserializeString()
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

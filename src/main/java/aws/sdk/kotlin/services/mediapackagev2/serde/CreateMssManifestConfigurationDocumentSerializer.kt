/*
 * Writes a CreateMssManifestConfiguration as a JSON object. Four descriptors give the key names,
 * serializeStruct opens the object, and members are written in descriptor order.
 * FilterConfiguration is passed to serializeFilterConfigurationDocument, and ManifestLayout is
 * sent as its string value.
 */
package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.CreateMssManifestConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes one CreateMssManifestConfiguration as a JSON object.
 */
internal fun serializeCreateMssManifestConfigurationDocument(serializer: Serializer, input: CreateMssManifestConfiguration) {
    val FILTERCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("FilterConfiguration"))
    val MANIFESTLAYOUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ManifestLayout"))
    val MANIFESTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ManifestName"))
    val MANIFESTWINDOWSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("ManifestWindowSeconds"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FILTERCONFIGURATION_DESCRIPTOR)
        field(MANIFESTLAYOUT_DESCRIPTOR)
        field(MANIFESTNAME_DESCRIPTOR)
        field(MANIFESTWINDOWSECONDS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null filter configuration leaves the key out entirely; a set one becomes a nested
        // object written by the called serializer.
        input.filterConfiguration?.let { field(FILTERCONFIGURATION_DESCRIPTOR, it, ::serializeFilterConfigurationDocument) }
        // The enum goes out as its wire string.
        input.manifestLayout?.let { field(MANIFESTLAYOUT_DESCRIPTOR, it.value) }
        // manifestName is non-null and always written; the other members only when set.
        field(MANIFESTNAME_DESCRIPTOR, input.manifestName)
        // Only a null window is left out; zero or negative values are written as given, since
        // nothing here checks the range.
        input.manifestWindowSeconds?.let { field(MANIFESTWINDOWSECONDS_DESCRIPTOR, it) }
    }
}

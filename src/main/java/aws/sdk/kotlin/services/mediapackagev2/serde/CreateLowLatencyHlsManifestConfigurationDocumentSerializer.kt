/*
 * Writes a CreateLowLatencyHlsManifestConfiguration as a JSON object: it builds one field
 * descriptor per property, groups them into a struct descriptor, then writes each property under
 * its JSON name through the given Serializer.
 */
package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.CreateLowLatencyHlsManifestConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun serializeCreateLowLatencyHlsManifestConfigurationDocument(serializer: Serializer, input: CreateLowLatencyHlsManifestConfiguration) {
    val MANIFESTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ManifestName"))
    val CHILDMANIFESTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ChildManifestName"))
    val SCTEHLS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ScteHls"))
    val STARTTAG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("StartTag"))
    val MANIFESTWINDOWSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("ManifestWindowSeconds"))
    val PROGRAMDATETIMEINTERVALSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("ProgramDateTimeIntervalSeconds"))
    val FILTERCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("FilterConfiguration"))
    val URLENCODECHILDMANIFEST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("UrlEncodeChildManifest"))
    // The struct descriptor registers all eight field descriptors, listed alphabetically; the
    // order in which fields are written is set by the serializeStruct block below, not by this
    // list.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CHILDMANIFESTNAME_DESCRIPTOR)
        field(FILTERCONFIGURATION_DESCRIPTOR)
        field(MANIFESTNAME_DESCRIPTOR)
        field(MANIFESTWINDOWSECONDS_DESCRIPTOR)
        field(PROGRAMDATETIMEINTERVALSECONDS_DESCRIPTOR)
        field(SCTEHLS_DESCRIPTOR)
        field(STARTTAG_DESCRIPTOR)
        field(URLENCODECHILDMANIFEST_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // ManifestName is the only field written without a null check, so it is present in every
        // output object.
        field(MANIFESTNAME_DESCRIPTOR, input.manifestName)
        // Each optional property is written only when non-null, so a null childManifestName
        // produces no "ChildManifestName" key rather than a JSON null.
        input.childManifestName?.let { field(CHILDMANIFESTNAME_DESCRIPTOR, it) }
        // Nested structs are delegated to their own document serializers, passed as function
        // references, which write the inner object's fields.
        input.scteHls?.let { field(SCTEHLS_DESCRIPTOR, it, ::serializeScteHlsDocument) }
        input.startTag?.let { field(STARTTAG_DESCRIPTOR, it, ::serializeStartTagDocument) }
        input.manifestWindowSeconds?.let { field(MANIFESTWINDOWSECONDS_DESCRIPTOR, it) }
        input.programDateTimeIntervalSeconds?.let { field(PROGRAMDATETIMEINTERVALSECONDS_DESCRIPTOR, it) }
        input.filterConfiguration?.let { field(FILTERCONFIGURATION_DESCRIPTOR, it, ::serializeFilterConfigurationDocument) }
        // Only null is skipped here, so a false value is still written as
        // "UrlEncodeChildManifest": false.
        input.urlEncodeChildManifest?.let { field(URLENCODECHILDMANIFEST_DESCRIPTOR, it) }
    }
}

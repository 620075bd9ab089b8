/*
 * Writes a CreateHlsManifestConfiguration as a JSON object through the smithy serializer. Field
 * descriptors pair each property with its JSON key and kind, and the object descriptor groups
 * them. serializeStruct then emits only the properties that are set, handing the two nested
 * structures to their own document serializers.
 */
package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.CreateHlsManifestConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeCreateHlsManifestConfigurationDocument(serializer: Serializer, input: CreateHlsManifestConfiguration) {
    // These descriptors are local values, so they are rebuilt on every call, and each JSON name is
    // the exact key written to the output.
    val CHILDMANIFESTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ChildManifestName"))
    val FILTERCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("FilterConfiguration"))
    val MANIFESTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ManifestName"))
    val MANIFESTWINDOWSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("ManifestWindowSeconds"))
    val PROGRAMDATETIMEINTERVALSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("ProgramDateTimeIntervalSeconds"))
    val SCTEHLS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ScteHls"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CHILDMANIFESTNAME_DESCRIPTOR)
        field(FILTERCONFIGURATION_DESCRIPTOR)
        field(MANIFESTNAME_DESCRIPTOR)
        field(MANIFESTWINDOWSECONDS_DESCRIPTOR)
        field(PROGRAMDATETIMEINTERVALSECONDS_DESCRIPTOR)
        field(SCTEHLS_DESCRIPTOR)
    }

    // Fields are written in this block's order, not in the order they were registered in the
    // descriptor.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // ManifestName is written with no null check, unlike every other field below.
        field(MANIFESTNAME_DESCRIPTOR, input.manifestName)
        // A null optional property is skipped, so its key is left out of the object rather than
        // written as null.
        input.childManifestName?.let { field(CHILDMANIFESTNAME_DESCRIPTOR, it) }
        // Nested structures pass a function reference that writes the child object as this field's
        // value.
        input.scteHls?.let { field(SCTEHLS_DESCRIPTOR, it, ::serializeScteHlsDocument) }
        input.manifestWindowSeconds?.let { field(MANIFESTWINDOWSECONDS_DESCRIPTOR, it) }
        input.programDateTimeIntervalSeconds?.let { field(PROGRAMDATETIMEINTERVALSECONDS_DESCRIPTOR, it) }
        input.filterConfiguration?.let { field(FILTERCONFIGURATION_DESCRIPTOR, it, ::serializeFilterConfigurationDocument) }
    }
}

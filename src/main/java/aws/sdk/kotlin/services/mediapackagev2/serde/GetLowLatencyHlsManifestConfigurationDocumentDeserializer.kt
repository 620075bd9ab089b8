/*
 * Turns a JSON object into a GetLowLatencyHlsManifestConfiguration. Nine field descriptors, one
 * per expected key, are registered in an object descriptor. deserializeStruct then walks the
 * object while a when expression routes each reported index to a builder property.
 * FilterConfiguration, ScteHls and StartTag are delegated to their own document readers, and the
 * other fields are read directly. The builder is finished by correctErrors followed by build.
 */
package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.GetLowLatencyHlsManifestConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Each call starts from an empty builder, so fields missing from the payload stay unassigned
 * rather than carrying over from an earlier call.
 */
internal fun deserializeGetLowLatencyHlsManifestConfigurationDocument(deserializer: Deserializer): GetLowLatencyHlsManifestConfiguration {
    val builder = GetLowLatencyHlsManifestConfiguration.Builder()
    val CHILDMANIFESTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ChildManifestName"))
    val FILTERCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("FilterConfiguration"))
    val MANIFESTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ManifestName"))
    // ManifestWindowSeconds and ProgramDateTimeIntervalSeconds are declared with the Integer kind
    // and read with deserializeInt, so the kind and the read call must change together.
    val MANIFESTWINDOWSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("ManifestWindowSeconds"))
    val PROGRAMDATETIMEINTERVALSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("ProgramDateTimeIntervalSeconds"))
    val SCTEHLS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ScteHls"))
    val STARTTAG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("StartTag"))
    val URL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Url"))
    val URLENCODECHILDMANIFEST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("UrlEncodeChildManifest"))
    // findNextFieldIndex can only report fields listed in this block. A descriptor declared above
    // but left out here would never match its branch.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CHILDMANIFESTNAME_DESCRIPTOR)
        field(FILTERCONFIGURATION_DESCRIPTOR)
        field(MANIFESTNAME_DESCRIPTOR)
        field(MANIFESTWINDOWSECONDS_DESCRIPTOR)
        field(PROGRAMDATETIMEINTERVALSECONDS_DESCRIPTOR)
        field(SCTEHLS_DESCRIPTOR)
        field(STARTTAG_DESCRIPTOR)
        field(URL_DESCRIPTOR)
        field(URLENCODECHILDMANIFEST_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Every branch except null reads or skips exactly one value per pass, which keeps the
        // reader advancing until the object ends. If a key appears twice, the later value
        // overwrites the earlier one on the builder.
        loop@while (true) {
            when (findNextFieldIndex()) {
                CHILDMANIFESTNAME_DESCRIPTOR.index -> builder.childManifestName = deserializeString()
                // The nested readers get the same deserializer passed to this function and return
                // finished objects that are stored directly.
                FILTERCONFIGURATION_DESCRIPTOR.index -> builder.filterConfiguration = deserializeFilterConfigurationDocument(deserializer)
                MANIFESTNAME_DESCRIPTOR.index -> builder.manifestName = deserializeString()
                MANIFESTWINDOWSECONDS_DESCRIPTOR.index -> builder.manifestWindowSeconds = deserializeInt()
                PROGRAMDATETIMEINTERVALSECONDS_DESCRIPTOR.index -> builder.programDateTimeIntervalSeconds = deserializeInt()
                SCTEHLS_DESCRIPTOR.index -> builder.scteHls = deserializeScteHlsDocument(deserializer)
                STARTTAG_DESCRIPTOR.index -> builder.startTag = deserializeStartTagDocument(deserializer)
                URL_DESCRIPTOR.index -> builder.url = deserializeString()
                URLENCODECHILDMANIFEST_DESCRIPTOR.index -> builder.urlEncodeChildManifest = deserializeBoolean()
                // Reaching the end of the object breaks the labeled loop. The else branch skips
                // unknown keys, so extra fields in the payload are tolerated.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // build is only called after correctErrors on the same builder, so the returned object
    // reflects that step.
    builder.correctErrors()
    return builder.build()
}

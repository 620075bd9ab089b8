/*
 * Reads one JSON object from a shared deserializer into a GetMssManifestConfiguration. Five field
 * descriptors are registered on an object descriptor. The struct loop then matches each field
 * index it finds against them and fills a builder. The nested filter configuration is handed to
 * deserializeFilterConfigurationDocument on the same deserializer, so reading continues from the
 * current stream position. The loop ends when findNextFieldIndex returns null.
 */
package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.GetMssManifestConfiguration
import aws.sdk.kotlin.services.mediapackagev2.model.MssManifestLayout
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeGetMssManifestConfigurationDocument(deserializer: Deserializer): GetMssManifestConfiguration {
    val builder = GetMssManifestConfiguration.Builder()
    val FILTERCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("FilterConfiguration"))
    val MANIFESTLAYOUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ManifestLayout"))
    val MANIFESTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ManifestName"))
    val MANIFESTWINDOWSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("ManifestWindowSeconds"))
    val URL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Url"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FILTERCONFIGURATION_DESCRIPTOR)
        field(MANIFESTLAYOUT_DESCRIPTOR)
        field(MANIFESTNAME_DESCRIPTOR)
        field(MANIFESTWINDOWSECONDS_DESCRIPTOR)
        field(URL_DESCRIPTOR)
    }
    // Field order in the input does not matter, because each pass asks for whichever registered
    // field comes next. Any result that matches no branch is consumed with skipValue, so extra
    // fields in the object do not stop the read.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                FILTERCONFIGURATION_DESCRIPTOR.index -> builder.filterConfiguration = deserializeFilterConfigurationDocument(deserializer)
                // The raw string is converted with MssManifestLayout.fromValue before it is stored
                // on the builder.
                MANIFESTLAYOUT_DESCRIPTOR.index -> builder.manifestLayout = MssManifestLayout.fromValue(deserializeString())
                MANIFESTNAME_DESCRIPTOR.index -> builder.manifestName = deserializeString()
                MANIFESTWINDOWSECONDS_DESCRIPTOR.index -> builder.manifestWindowSeconds = deserializeInt()
                URL_DESCRIPTOR.index -> builder.url = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // correctErrors is applied to the builder before build, so fields the input left unset go
    // through that step first.
    return builder.correctErrors().build()
}

/*
 * Reads one JSON object into a GetHlsManifestConfiguration. Each expected key gets a field
 * descriptor, the descriptors are gathered into one object descriptor, and a loop inside
 * deserializeStruct sends each field index to the matching builder property. Strings, integers and
 * the boolean are read in place. The three struct fields go to their own document readers. After
 * the loop, the builder passes through correctErrors and then build.
 */
package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.GetHlsManifestConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * The builder is created fresh on each call, so a key absent from the input leaves its builder
 * property at whatever the builder starts with.
 */
internal fun deserializeGetHlsManifestConfigurationDocument(deserializer: Deserializer): GetHlsManifestConfiguration {
    val builder = GetHlsManifestConfiguration.Builder()
    // Each descriptor pairs a serial kind with the exact JSON key. A key that matches none of
    // these names falls to the skip branch in the loop below.
    val CHILDMANIFESTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ChildManifestName"))
    val FILTERCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("FilterConfiguration"))
    val MANIFESTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ManifestName"))
    val MANIFESTWINDOWSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("ManifestWindowSeconds"))
    val PROGRAMDATETIMEINTERVALSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("ProgramDateTimeIntervalSeconds"))
    val SCTEHLS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ScteHls"))
    val STARTTAG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("StartTag"))
    val URL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Url"))
    val URLENCODECHILDMANIFEST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("UrlEncodeChildManifest"))
    // Only descriptors registered here can have their index reported by findNextFieldIndex. A new
    // key therefore needs a descriptor above, a field() entry here and a branch in the when.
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
        loop@while (true) {
            // Each pass yields the index of the next recognized field, or null once the object has
            // no more fields. A repeated key is assigned again, so for {"Url":"a","Url":"b"} url
            // ends as "b".
            when (findNextFieldIndex()) {
                CHILDMANIFESTNAME_DESCRIPTOR.index -> builder.childManifestName = deserializeString()
                // Struct-valued fields are handed to their own readers, which receive the outer
                // deserializer rather than this struct's scope.
                FILTERCONFIGURATION_DESCRIPTOR.index -> builder.filterConfiguration = deserializeFilterConfigurationDocument(deserializer)
                MANIFESTNAME_DESCRIPTOR.index -> builder.manifestName = deserializeString()
                MANIFESTWINDOWSECONDS_DESCRIPTOR.index -> builder.manifestWindowSeconds = deserializeInt()
                PROGRAMDATETIMEINTERVALSECONDS_DESCRIPTOR.index -> builder.programDateTimeIntervalSeconds = deserializeInt()
                SCTEHLS_DESCRIPTOR.index -> builder.scteHls = deserializeScteHlsDocument(deserializer)
                STARTTAG_DESCRIPTOR.index -> builder.startTag = deserializeStartTagDocument(deserializer)
                URL_DESCRIPTOR.index -> builder.url = deserializeString()
                URLENCODECHILDMANIFEST_DESCRIPTOR.index -> builder.urlEncodeChildManifest = deserializeBoolean()
                // Null is the only exit from the loop. Keys without a descriptor reach skipValue,
                // which consumes their value so the next field can be read instead of failing the
                // whole object.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // correctErrors runs on the builder before build. If it were moved after build, the returned
    // object would not reflect it.
    builder.correctErrors()
    return builder.build()
}

/*
 * Writes a CreateDashManifestConfiguration as a JSON object. Three descriptors give the key names,
 * serializeStruct opens the object, and each member is written under its key, with the nested
 * ScteDash struct passed to serializeScteDashDocument.
 */
package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.CreateDashManifestConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes one CreateDashManifestConfiguration as a JSON object.
 */
internal fun serializeCreateDashManifestConfigurationDocument(serializer: Serializer, input: CreateDashManifestConfiguration) {
    val MANIFESTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ManifestName"))
    val MANIFESTWINDOWSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("ManifestWindowSeconds"))
    val SCTEDASH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ScteDash"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MANIFESTNAME_DESCRIPTOR)
        field(MANIFESTWINDOWSECONDS_DESCRIPTOR)
        field(SCTEDASH_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // manifestName is non-null and always written; the other members only when set.
        field(MANIFESTNAME_DESCRIPTOR, input.manifestName)
        // A null window leaves the key out instead of writing JSON null, while zero is still
        // written.
        input.manifestWindowSeconds?.let { field(MANIFESTWINDOWSECONDS_DESCRIPTOR, it) }
        // The function reference lets the nested struct write its own members inside this object's
        // ScteDash key.
        input.scteDash?.let { field(SCTEDASH_DESCRIPTOR, it, ::serializeScteDashDocument) }
    }
}

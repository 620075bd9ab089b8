/*
 * Writes HarvestedManifests as a JSON object whose HlsManifests array holds one object per entry.
 * Each entry is wrapped with asSdkSerializable, so serializeHarvestedHlsManifestDocument writes it
 * inside the array that listField has opened.
 */
package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.HarvestedManifests
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes the HarvestedManifests of a harvest job request.
 */
internal fun serializeHarvestedManifestsDocument(serializer: Serializer, input: HarvestedManifests) {
    val HLSMANIFESTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("HlsManifests"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(HLSMANIFESTS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null list leaves the key out; each element is written by its own serializer.
        if (input.hlsManifests != null) {
            // An empty, non-null list still writes HlsManifests, as [].
            listField(HLSMANIFESTS_DESCRIPTOR) {
                for (el0 in input.hlsManifests) {
                    // Elements keep their list order, so a list of two manifests produces an array
                    // of two objects.
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeHarvestedHlsManifestDocument))
                }
            }
        }
    }
}

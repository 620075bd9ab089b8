package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.HarvestedHlsManifest
import aws.sdk.kotlin.services.mediapackagev2.model.HarvestedManifests
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads the HarvestedManifests of a harvest job.
 */
internal fun deserializeHarvestedManifestsDocument(deserializer: Deserializer): HarvestedManifests {
    val builder = HarvestedManifests.Builder()
    val HLSMANIFESTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("HlsManifests"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(HLSMANIFESTS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                HLSMANIFESTS_DESCRIPTOR.index -> builder.hlsManifests = deserializer.deserializeList(HLSMANIFESTS_DESCRIPTOR) {
                    val col0 = mutableListOf<HarvestedHlsManifest>()
                    while (hasNextElement()) {
                        // Null elements are consumed and dropped, so the list can be shorter than
                        // the JSON array.
                        val el0 = if (nextHasValue()) { deserializeHarvestedHlsManifestDocument(deserializer) } else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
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

/*
 * Reads a ScteDash from a structured document by walking its fields through the given
 * deserializer. The AdMarkerDash text is turned into its enum, and every other field is passed
 * over before the builder is finished.
 */
package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.AdMarkerDash
import aws.sdk.kotlin.services.mediapackagev2.model.ScteDash
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeScteDashDocument(deserializer: Deserializer): ScteDash {
    val builder = ScteDash.Builder()
    val ADMARKERDASH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("AdMarkerDash"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ADMARKERDASH_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) { 
        // findNextFieldIndex gives the index of each field it meets and null at the end of the
        // object, which exits the labeled loop.
        loop@while (true) {
            when(findNextFieldIndex()){
                // The raw string goes through AdMarkerDash.fromValue, so the builder holds the
                // enum type.
                ADMARKERDASH_DESCRIPTOR.index -> builder.adMarkerDash = AdMarkerDash.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}

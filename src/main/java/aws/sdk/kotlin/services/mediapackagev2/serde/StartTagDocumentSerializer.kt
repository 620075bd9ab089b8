/*
 * Writes a StartTag as a JSON object that holds its timeOffset under the key TimeOffset.
 */
package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.StartTag
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes one StartTag as a JSON object.
 */
internal fun serializeStartTagDocument(serializer: Serializer, input: StartTag) {
    val TIMEOFFSET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Float, JsonSerialName("TimeOffset"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TIMEOFFSET_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Only null is skipped, so a timeOffset of 0.0 is still written, and a StartTag with no
        // offset becomes an object with no keys.
        input.timeOffset?.let { field(TIMEOFFSET_DESCRIPTOR, it) }
    }
}

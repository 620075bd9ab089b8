package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.StartTag
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one StartTag object.
 */
internal fun deserializeStartTagDocument(deserializer: Deserializer): StartTag {
    val builder = StartTag.Builder()
    val TIMEOFFSET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Float, JsonSerialName("TimeOffset"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TIMEOFFSET_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                TIMEOFFSET_DESCRIPTOR.index -> builder.timeOffset = deserializeFloat()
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

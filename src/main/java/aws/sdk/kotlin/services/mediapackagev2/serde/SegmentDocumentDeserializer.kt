/*
 * Reads a JSON object into a Segment, with SegmentDurationSeconds as an integer and SegmentName as
 * a string. Each is matched through the descriptor index that findNextFieldIndex returns for its
 * key. The loop ends on a null index and skips unknown keys, and correctErrors then runs before
 * build.
 */
package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.Segment
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads an origin endpoint's Segment object.
 */
internal fun deserializeSegmentDocument(deserializer: Deserializer): Segment {
    val builder = Segment.Builder()
    val SEGMENTDURATIONSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("SegmentDurationSeconds"))
    val SEGMENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SegmentName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SEGMENTDURATIONSECONDS_DESCRIPTOR)
        field(SEGMENTNAME_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // deserializeInt matches the Integer kind of this descriptor, so
                // "SegmentDurationSeconds":6 gives the builder the Int 6.
                SEGMENTDURATIONSECONDS_DESCRIPTOR.index -> builder.segmentDurationSeconds = deserializeInt()
                SEGMENTNAME_DESCRIPTOR.index -> builder.segmentName = deserializeString()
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

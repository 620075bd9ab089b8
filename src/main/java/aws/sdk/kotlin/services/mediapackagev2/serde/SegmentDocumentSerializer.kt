/*
 * Writes a Segment as a JSON object, with segmentDurationSeconds under SegmentDurationSeconds and
 * segmentName under SegmentName.
 */
package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.Segment
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes an origin endpoint's Segment as a JSON object.
 */
internal fun serializeSegmentDocument(serializer: Serializer, input: Segment) {
    val SEGMENTDURATIONSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("SegmentDurationSeconds"))
    val SEGMENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SegmentName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SEGMENTDURATIONSECONDS_DESCRIPTOR)
        field(SEGMENTNAME_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Only null is left out, so a duration of 0 is still written. With both members null, the
        // object has no keys.
        input.segmentDurationSeconds?.let { field(SEGMENTDURATIONSECONDS_DESCRIPTOR, it) }
        input.segmentName?.let { field(SEGMENTNAME_DESCRIPTOR, it) }
    }
}

/*
 * Builds a HarvesterScheduleConfiguration from a JSON object holding EndTime and StartTime, each
 * read as an epoch-seconds instant. Either key may be missing, and they may come in either order.
 * The reader does not compare the two times, so an EndTime earlier than StartTime is passed
 * through as given.
 */
package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.HarvesterScheduleConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Reads a harvest job's ScheduleConfiguration; both times are epoch seconds.
 */
internal fun deserializeHarvesterScheduleConfigurationDocument(deserializer: Deserializer): HarvesterScheduleConfiguration {
    val builder = HarvesterScheduleConfiguration.Builder()
    // EndTime is listed first here, but the order of keys in the payload does not matter, because
    // each key is matched by its index.
    val ENDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("EndTime"))
    val STARTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("StartTime"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENDTIME_DESCRIPTOR)
        field(STARTTIME_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ENDTIME_DESCRIPTOR.index -> builder.endTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                STARTTIME_DESCRIPTOR.index -> builder.startTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // A null index ends the object. Keys with no descriptor here are skipped, so extra
                // keys do not fail parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // An object with neither key reaches this point with both times unset.
    builder.correctErrors()
    return builder.build()
}

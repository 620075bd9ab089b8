/*
 * Builds a HarvestJob from one JSON object by reading keys one at a time and routing each to a
 * reader by descriptor index. Strings are read inline, the two timestamps are read as epoch
 * seconds, and Status is mapped through HarvestJobStatus.fromValue. Destination,
 * HarvestedManifests and ScheduleConfiguration each go to their own document reader on this same
 * deserializer. Each of those readers must consume exactly its own object, because the loop
 * resumes at whatever key follows it.
 */
package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.HarvestJob
import aws.sdk.kotlin.services.mediapackagev2.model.HarvestJobStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Reads one harvest job entry of a ListHarvestJobs page; the members are those of
 * GetHarvestJobResponse less Tags.
 */
internal fun deserializeHarvestJobDocument(deserializer: Deserializer): HarvestJob {
    val builder = HarvestJob.Builder()
    // Each descriptor pairs a wire name with a SerialKind. Keys are matched against these names,
    // so if a name is misspelled here, that key falls through to skipValue and its value is lost
    // without an error.
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Arn"))
    val CHANNELGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ChannelGroupName"))
    val CHANNELNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ChannelName"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreatedAt"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    // Struct kind marks Destination, HarvestedManifests and ScheduleConfiguration as nested
    // objects, each handled by a reader call rather than a scalar read.
    val DESTINATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Destination"))
    // The wire name is ETag with a capital T, while the builder property is spelled eTag.
    val ETAG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ETag"))
    val ERRORMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ErrorMessage"))
    val HARVESTJOBNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("HarvestJobName"))
    val HARVESTEDMANIFESTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("HarvestedManifests"))
    val MODIFIEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("ModifiedAt"))
    val ORIGINENDPOINTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("OriginEndpointName"))
    val SCHEDULECONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ScheduleConfiguration"))
    // Status is declared with Enum kind, but its value is read as a string and only then mapped to
    // HarvestJobStatus.
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Status"))
    // Every descriptor used in the when below must be registered here, because deserializeStruct
    // can only report fields listed in OBJ_DESCRIPTOR.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CHANNELGROUPNAME_DESCRIPTOR)
        field(CHANNELNAME_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(DESTINATION_DESCRIPTOR)
        field(ETAG_DESCRIPTOR)
        field(ERRORMESSAGE_DESCRIPTOR)
        field(HARVESTJOBNAME_DESCRIPTOR)
        field(HARVESTEDMANIFESTS_DESCRIPTOR)
        field(MODIFIEDAT_DESCRIPTOR)
        field(ORIGINENDPOINTNAME_DESCRIPTOR)
        field(SCHEDULECONFIGURATION_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                CHANNELGROUPNAME_DESCRIPTOR.index -> builder.channelGroupName = deserializeString()
                CHANNELNAME_DESCRIPTOR.index -> builder.channelName = deserializeString()
                // Timestamps arrive as epoch seconds, with or without a fraction.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                // Nested structures are read from the same deserializer, continuing at its current
                // position.
                DESTINATION_DESCRIPTOR.index -> builder.destination = deserializeDestinationDocument(deserializer)
                ETAG_DESCRIPTOR.index -> builder.eTag = deserializeString()
                ERRORMESSAGE_DESCRIPTOR.index -> builder.errorMessage = deserializeString()
                HARVESTJOBNAME_DESCRIPTOR.index -> builder.harvestJobName = deserializeString()
                // HarvestedManifests is read by its own reader, which in turn reads each HLS
                // manifest entry of its list.
                HARVESTEDMANIFESTS_DESCRIPTOR.index -> builder.harvestedManifests = deserializeHarvestedManifestsDocument(deserializer)
                // ModifiedAt uses the same epoch-seconds format as CreatedAt, so a value of 12.5
                // means 12 seconds and 500 milliseconds after the epoch.
                MODIFIEDAT_DESCRIPTOR.index -> builder.modifiedAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                ORIGINENDPOINTNAME_DESCRIPTOR.index -> builder.originEndpointName = deserializeString()
                SCHEDULECONFIGURATION_DESCRIPTOR.index -> builder.scheduleConfiguration = deserializeHarvesterScheduleConfigurationDocument(deserializer)
                // The raw string is fully consumed before fromValue maps it, so the deserializer's
                // position is the same whatever the mapping returns.
                STATUS_DESCRIPTOR.index -> builder.status = HarvestJobStatus.fromValue(deserializeString())
                // A null index ends the object. Keys with no descriptor here are skipped, so extra
                // keys do not fail parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Keys may arrive in any order or not at all. Each property holds the last value read for its
    // key, so if a key appears twice, the later value wins.
    builder.correctErrors()
    return builder.build()
}

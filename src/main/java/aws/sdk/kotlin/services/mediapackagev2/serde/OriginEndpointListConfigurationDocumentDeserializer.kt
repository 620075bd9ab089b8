/*
 * Reads one JSON object into an OriginEndpointListConfiguration by tying each known key to a field
 * descriptor, registering all descriptors in one object descriptor, and looping over
 * findNextFieldIndex to send each key to a builder assignment. Scalar keys are read directly. The
 * four manifest arrays are built element by element through their own document deserializers, and
 * the error-configuration object is handed to its own deserializer on the same input. Unknown keys
 * are skipped, and keys absent from the input leave the builder property unset. Only after the
 * object ends are correctErrors and then build run.
 */
package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.ContainerType
import aws.sdk.kotlin.services.mediapackagev2.model.ListDashManifestConfiguration
import aws.sdk.kotlin.services.mediapackagev2.model.ListHlsManifestConfiguration
import aws.sdk.kotlin.services.mediapackagev2.model.ListLowLatencyHlsManifestConfiguration
import aws.sdk.kotlin.services.mediapackagev2.model.ListMssManifestConfiguration
import aws.sdk.kotlin.services.mediapackagev2.model.OriginEndpointListConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * On return the whole object, nested arrays and objects included, has been consumed from the
 * deserializer.
 */
internal fun deserializeOriginEndpointListConfigurationDocument(deserializer: Deserializer): OriginEndpointListConfiguration {
    val builder = OriginEndpointListConfiguration.Builder()
    // Descriptors are rebuilt on every call, and the JsonSerialName strings are the only JSON keys
    // this function recognises.
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Arn"))
    val CHANNELGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ChannelGroupName"))
    val CHANNELNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ChannelName"))
    val CONTAINERTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ContainerType"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreatedAt"))
    val DASHMANIFESTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("DashManifests"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val FORCEENDPOINTERRORCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ForceEndpointErrorConfiguration"))
    val HLSMANIFESTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("HlsManifests"))
    val LOWLATENCYHLSMANIFESTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("LowLatencyHlsManifests"))
    val MODIFIEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("ModifiedAt"))
    val MSSMANIFESTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("MssManifests"))
    val ORIGINENDPOINTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("OriginEndpointName"))
    // The when branches below compare against each descriptor's index within OBJ_DESCRIPTOR, so
    // adding a field needs both a field() line here and a matching branch.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CHANNELGROUPNAME_DESCRIPTOR)
        field(CHANNELNAME_DESCRIPTOR)
        field(CONTAINERTYPE_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(DASHMANIFESTS_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(FORCEENDPOINTERRORCONFIGURATION_DESCRIPTOR)
        field(HLSMANIFESTS_DESCRIPTOR)
        field(LOWLATENCYHLSMANIFESTS_DESCRIPTOR)
        field(MODIFIEDAT_DESCRIPTOR)
        field(MSSMANIFESTS_DESCRIPTOR)
        field(ORIGINENDPOINTNAME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Yields a registered index for a known key, null at the end of the object, or
            // something else for an unregistered key. If a key repeats, the later value overwrites
            // the earlier one in the builder, and this holds for lists too.
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                CHANNELGROUPNAME_DESCRIPTOR.index -> builder.channelGroupName = deserializeString()
                CHANNELNAME_DESCRIPTOR.index -> builder.channelName = deserializeString()
                CONTAINERTYPE_DESCRIPTOR.index -> builder.containerType = ContainerType.fromValue(deserializeString())
                // Epoch seconds: a value of 60 becomes the instant one minute after the Unix
                // epoch.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                DASHMANIFESTS_DESCRIPTOR.index -> builder.dashManifests =
                    deserializer.deserializeList(DASHMANIFESTS_DESCRIPTOR) {
                        val col0 = mutableListOf<ListDashManifestConfiguration>()
                        // hasNextElement stops at the closing bracket, so an empty array sets an
                        // empty list rather than leaving the property unset.
                        while (hasNextElement()) {
                            // null elements are consumed and dropped
                            val el0 = if (nextHasValue()) { deserializeListDashManifestConfigurationDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                // The nested object is read by its own deserializer from the same input, so it
                // must consume exactly that object before this loop resumes.
                FORCEENDPOINTERRORCONFIGURATION_DESCRIPTOR.index -> builder.forceEndpointErrorConfiguration = deserializeForceEndpointErrorConfigurationDocument(deserializer)
                HLSMANIFESTS_DESCRIPTOR.index -> builder.hlsManifests =
                    deserializer.deserializeList(HLSMANIFESTS_DESCRIPTOR) {
                        val col0 = mutableListOf<ListHlsManifestConfiguration>()
                        while (hasNextElement()) {
                            // Nulls are dropped here as in the DASH list. For [a, null, b], a is
                            // added, the null is consumed and skipped by continue, and b is added,
                            // giving a list of two.
                            val el0 = if (nextHasValue()) { deserializeListHlsManifestConfigurationDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                LOWLATENCYHLSMANIFESTS_DESCRIPTOR.index -> builder.lowLatencyHlsManifests =
                    deserializer.deserializeList(LOWLATENCYHLSMANIFESTS_DESCRIPTOR) {
                        val col0 = mutableListOf<ListLowLatencyHlsManifestConfiguration>()
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) { deserializeListLowLatencyHlsManifestConfigurationDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                MODIFIEDAT_DESCRIPTOR.index -> builder.modifiedAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                MSSMANIFESTS_DESCRIPTOR.index -> builder.mssManifests =
                    deserializer.deserializeList(MSSMANIFESTS_DESCRIPTOR) {
                        val col0 = mutableListOf<ListMssManifestConfiguration>()
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) { deserializeListMssManifestConfigurationDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                ORIGINENDPOINTNAME_DESCRIPTOR.index -> builder.originEndpointName = deserializeString()
                // End of the object: leaving the loop lets deserializeStruct finish the object.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs only after every key has been read, so it sees the final builder state.
    builder.correctErrors()
    return builder.build()
}

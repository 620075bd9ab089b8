/*
 * Turns the HTTP response of a CreateHarvestJob call into either a CreateHarvestJobResponse or a
 * thrown exception. deserialize checks the status first. A non-success status goes to
 * throwCreateHarvestJobError, which reads the error code from the JSON error body and picks an
 * exception deserializer for it. A success status goes to
 * deserializeCreateHarvestJobOperationBody, which fills a response builder from the JSON body. The
 * builder then has correctErrors called on it and is built.
 */
package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.CreateHarvestJobResponse
import aws.sdk.kotlin.services.mediapackagev2.model.HarvestJobStatus
import aws.sdk.kotlin.services.mediapackagev2.model.MediaPackageV2Exception
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Holds no state, so each call works only from the context, call and payload it is given.
 */
internal class CreateHarvestJobOperationDeserializer : HttpDeserializer.NonStreaming<CreateHarvestJobResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateHarvestJobResponse {
        val response = call.response
        // throwCreateHarvestJobError returns Nothing, so the builder code below runs only for
        // success statuses.
        if (!response.status.isSuccess()) throwCreateHarvestJobError(context, call, payload)

        val builder = CreateHarvestJobResponse.Builder()
        // With a null payload no body fields are set, but a response is still built.
        if (payload != null) {
            deserializeCreateHarvestJobOperationBody(builder, payload)
        }
        // Runs on every success path, whether or not a body was read.
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Never returns normally: every branch ends in a throw, which the Nothing return type enforces.
 */
internal fun throwCreateHarvestJobError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Rebuilds the response around the bytes already passed in, so the per-code deserializers and
    // the metadata step all read the same error body.
    val mappedCall = call.copy(response = call.response.withPayload(payload))
    val errorDetails = try {
        // Gets the error code and message that the when below dispatches on.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error body itself cannot be parsed, this base exception wraps the parse failure
        // as its cause and gets metadata with no parsed details.
        val parseException = MediaPackageV2Exception("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(parseException, mappedCall.response, null)
        throw parseException
    }
    // Codes not listed fall back to the base exception with the parsed message.
    val exception = when (errorDetails.code) {
        "ServiceQuotaExceededException" ->
            ServiceQuotaExceededExceptionDeserializer().deserialize(context, mappedCall, payload)
        "ThrottlingException" ->
            ThrottlingExceptionDeserializer().deserialize(context, mappedCall, payload)
        "AccessDeniedException" ->
            AccessDeniedExceptionDeserializer().deserialize(context, mappedCall, payload)
        "InternalServerException" ->
            InternalServerExceptionDeserializer().deserialize(context, mappedCall, payload)
        "ValidationException" ->
            ValidationExceptionDeserializer().deserialize(context, mappedCall, payload)
        "ConflictException" ->
            ConflictExceptionDeserializer().deserialize(context, mappedCall, payload)
        "ResourceNotFoundException" ->
            ResourceNotFoundExceptionDeserializer().deserialize(context, mappedCall, payload)
        else ->
            MediaPackageV2Exception(errorDetails.message)
    }
    // Applied to every exception from the when, the fallback included, so each one carries the
    // response and the parsed code and message.
    setAseErrorMetadata(exception, mappedCall.response, errorDetails)
    throw exception
}

/**
 * The descriptors are built fresh on each call. Their order in OBJ_DESCRIPTOR decides the indices
 * that the when below compares against, and JSON members may arrive in any order.
 */
internal fun deserializeCreateHarvestJobOperationBody(builder: CreateHarvestJobResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Arn"))
    val CHANNELGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ChannelGroupName"))
    val CHANNELNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ChannelName"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreatedAt"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val DESTINATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Destination"))
    val ETAG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ETag"))
    val ERRORMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ErrorMessage"))
    val HARVESTJOBNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("HarvestJobName"))
    val HARVESTEDMANIFESTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("HarvestedManifests"))
    val MODIFIEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("ModifiedAt"))
    val ORIGINENDPOINTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("OriginEndpointName"))
    val SCHEDULECONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ScheduleConfiguration"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Status"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Tags"))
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
        field(TAGS_DESCRIPTOR)
    }

    // findNextFieldIndex gives the matched descriptor's index, null when the object ends, or some
    // other value for an unknown member. For example, {"Arn":"a","Foo":1} sets arn, skips Foo,
    // then gets null.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                CHANNELGROUPNAME_DESCRIPTOR.index -> builder.channelGroupName = deserializeString()
                CHANNELNAME_DESCRIPTOR.index -> builder.channelName = deserializeString()
                // Timestamps are read as epoch-seconds numbers, so 12.5 means 12.5 seconds after
                // the epoch.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                // Nested structs are handed to shared document deserializers on the same
                // deserializer, so they read from the current position in the stream.
                DESTINATION_DESCRIPTOR.index -> builder.destination = deserializeDestinationDocument(deserializer)
                ETAG_DESCRIPTOR.index -> builder.eTag = deserializeString()
                ERRORMESSAGE_DESCRIPTOR.index -> builder.errorMessage = deserializeString()
                HARVESTJOBNAME_DESCRIPTOR.index -> builder.harvestJobName = deserializeString()
                HARVESTEDMANIFESTS_DESCRIPTOR.index -> builder.harvestedManifests = deserializeHarvestedManifestsDocument(deserializer)
                MODIFIEDAT_DESCRIPTOR.index -> builder.modifiedAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                ORIGINENDPOINTNAME_DESCRIPTOR.index -> builder.originEndpointName = deserializeString()
                SCHEDULECONFIGURATION_DESCRIPTOR.index -> builder.scheduleConfiguration = deserializeHarvesterScheduleConfigurationDocument(deserializer)
                // The wire string is mapped to the enum through HarvestJobStatus.fromValue.
                STATUS_DESCRIPTOR.index -> builder.status = HarvestJobStatus.fromValue(deserializeString())
                // Tags are collected into a new map. If a key repeats, the later entry overwrites
                // the earlier one.
                TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                    val col0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val key0 = key()
                        // entries with a null value are consumed but not kept
                        if (nextHasValue()) {
                            val value0 = deserializeString()
                            col0[key0] = value0
                        } else {
                            deserializeNull()
                        }
                    }
                    col0
                }
                // The labeled break leaves the while loop, not just the when. Any unrecognized
                // member falls to skipValue, so its value is consumed and the loop stays in step.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

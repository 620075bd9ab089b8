/*
 * Turns the HTTP response of a GetHarvestJob call into either a GetHarvestJobResponse or a thrown
 * exception. deserialize checks the status code first. On a failure status,
 * throwGetHarvestJobError parses the restJson1 error body and maps its code to a typed exception.
 * On success, deserializeGetHarvestJobOperationBody walks the JSON object and fills a response
 * builder field by field, and deserialize then calls correctErrors and build. The body function
 * pairs each JSON key with a field descriptor, and its read loop matches keys by descriptor index.
 */
package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.GetHarvestJobResponse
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
 * Handles a response whose body the caller has already read in full into payload, rather than
 * streaming it.
 */
internal class GetHarvestJobOperationDeserializer : HttpDeserializer.NonStreaming<GetHarvestJobResponse> {
    /**
     * throwGetHarvestJobError returns Nothing, so the builder code below runs only for success
     * statuses. A null payload leaves every field unset, but correctErrors and build still run.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetHarvestJobResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwGetHarvestJobError(context, call, payload)

        val builder = GetHarvestJobResponse.Builder()
        if (payload != null) {
            deserializeGetHarvestJobOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Every path through this function ends in a throw. The response is wrapped with the already-read
 * payload, so the per-code deserializers and the error metadata can read the body again.
 */
private fun throwGetHarvestJobError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the body cannot be parsed as a restJson1 error, a generic MediaPackageV2Exception is
    // thrown instead. It keeps the parse failure as its cause and gets metadata with null error
    // details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw MediaPackageV2Exception("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // The parsed code picks the exception type: for example, "ValidationException" is handed to
    // ValidationExceptionDeserializer. Any code not listed here falls back to a plain
    // MediaPackageV2Exception that carries the parsed message.
    val exception = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> MediaPackageV2Exception(errorDetails.message)
    }

    // Typed and fallback exceptions alike get metadata from the wrapped response and the parsed
    // error details before being thrown.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

/**
 * The descriptors are rebuilt on every call. Each one is registered in OBJ_DESCRIPTOR, so
 * findNextFieldIndex can report the matching descriptor's index when it reads that JSON key.
 */
private fun deserializeGetHarvestJobOperationBody(builder: GetHarvestJobResponse.Builder, payload: ByteArray) {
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

    // The loop reads one key per pass until findNextFieldIndex returns null at the end of the
    // object. Keys that match no descriptor go to the else branch and are skipped, so extra fields
    // do not stop parsing. Nested structs are passed to their own document functions, which share
    // the same deserializer.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                CHANNELGROUPNAME_DESCRIPTOR.index -> builder.channelGroupName = deserializeString()
                CHANNELNAME_DESCRIPTOR.index -> builder.channelName = deserializeString()
                // CreatedAt and ModifiedAt are read as numeric epoch-second values, not as
                // formatted date strings.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                // The Destination object is read by its own document function, which advances the
                // shared deserializer past the nested object.
                DESTINATION_DESCRIPTOR.index -> builder.destination = deserializeDestinationDocument(deserializer)
                ETAG_DESCRIPTOR.index -> builder.eTag = deserializeString()
                ERRORMESSAGE_DESCRIPTOR.index -> builder.errorMessage = deserializeString()
                HARVESTJOBNAME_DESCRIPTOR.index -> builder.harvestJobName = deserializeString()
                HARVESTEDMANIFESTS_DESCRIPTOR.index -> builder.harvestedManifests = deserializeHarvestedManifestsDocument(deserializer)
                MODIFIEDAT_DESCRIPTOR.index -> builder.modifiedAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                ORIGINENDPOINTNAME_DESCRIPTOR.index -> builder.originEndpointName = deserializeString()
                SCHEDULECONFIGURATION_DESCRIPTOR.index -> builder.scheduleConfiguration = deserializeHarvesterScheduleConfigurationDocument(deserializer)
                // The status arrives as a plain string and is converted through
                // HarvestJobStatus.fromValue.
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString().let { HarvestJobStatus.fromValue(it) }
                // The tags are collected into a fresh map. If a key repeats, the later value
                // overwrites the earlier one; for example, {"a":"1","a":"2"} ends as a=2.
                TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                    val col0 = mutableMapOf<kotlin.String, kotlin.String>()
                    while (hasNextEntry()) {
                        val key0 = key()
                        // null values are consumed and left out of the map
                        val value0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                        col0[key0] = value0
                    }
                    col0
                }
                // A null index means the object has no more keys, so the labeled break leaves the
                // while loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

/*
 * Turns a GetOriginEndpoint HTTP response into either a GetOriginEndpointResponse or a thrown
 * exception. The deserializer class checks the status first. A non-success status goes to
 * throwGetOriginEndpointError, which parses restJson1 error details from the headers and the
 * buffered payload, picks a modeled exception deserializer by error code, attaches error metadata
 * and throws. On success, a non-null payload is parsed by
 * deserializeGetOriginEndpointOperationBody into the builder. That function reads scalar fields
 * directly and hands manifest lists and the segment to other document deserializers that share its
 * JsonDeserializer.
 */
package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.ContainerType
import aws.sdk.kotlin.services.mediapackagev2.model.GetHlsManifestConfiguration
import aws.sdk.kotlin.services.mediapackagev2.model.GetLowLatencyHlsManifestConfiguration
import aws.sdk.kotlin.services.mediapackagev2.model.GetOriginEndpointResponse
import aws.sdk.kotlin.services.mediapackagev2.model.MediaPackageV2Exception
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

class GetOriginEndpointOperationDeserializer : HttpDeserializer.NonStreaming<GetOriginEndpointResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetOriginEndpointResponse {
        val response = call.response
        // throwGetOriginEndpointError returns Nothing, so the lines below run only for a success
        // status and never build a response from an error body.
        if (!response.status.isSuccess()) throwGetOriginEndpointError(context, call, payload)

        val builder = GetOriginEndpointResponse.Builder()
        // A null payload is not treated as an error: the response is built with no body fields
        // set.
        if (payload != null) {
            deserializeGetOriginEndpointOperationBody(builder, payload)
        }
        return builder.correctErrors().build()
    }
}

/**
 * Declared as Nothing, so every path through this function throws: either the parse-failure
 * exception or the mapped one.
 */
internal fun throwGetOriginEndpointError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload has already been read off the wire, so every later reader works from this byte
    // array. Modeled exception deserializers are handed this wrapped response so they can parse
    // the same buffered payload again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the headers and payload cannot be parsed into error details, a generic
    // MediaPackageV2Exception wraps the cause. That exception gets metadata from the wrapped
    // response, with null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw MediaPackageV2Exception("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // The code string selects the exception type. For example, a code of "ValidationException"
    // runs ValidationExceptionDeserializer on the wrapped call and payload. Any code not listed
    // becomes a plain MediaPackageV2Exception carrying only the parsed message.
    val ex = when(errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> MediaPackageV2Exception(errorDetails.message)
    }
    // Metadata is set after the when, so modeled and generic exceptions alike carry the response
    // and the parsed error details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

/**
 * Fills the caller's builder in place and returns nothing; the caller runs correctErrors and build
 * afterwards.
 */
internal fun deserializeGetOriginEndpointOperationBody(builder: GetOriginEndpointResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    // The descriptors are created on every call. The index each one gets when it is registered in
    // OBJ_DESCRIPTOR is the value the when below matches on.
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Arn"))
    val CHANNELGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ChannelGroupName"))
    val CHANNELNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ChannelName"))
    val CONTAINERTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ContainerType"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreatedAt"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val HLSMANIFESTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("HlsManifests"))
    val LOWLATENCYHLSMANIFESTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("LowLatencyHlsManifests"))
    val MODIFIEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("ModifiedAt"))
    val ORIGINENDPOINTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("OriginEndpointName"))
    val SEGMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Segment"))
    val STARTOVERWINDOWSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("StartoverWindowSeconds"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Tags"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CHANNELGROUPNAME_DESCRIPTOR)
        field(CHANNELNAME_DESCRIPTOR)
        field(CONTAINERTYPE_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(HLSMANIFESTS_DESCRIPTOR)
        field(LOWLATENCYHLSMANIFESTS_DESCRIPTOR)
        field(MODIFIEDAT_DESCRIPTOR)
        field(ORIGINENDPOINTNAME_DESCRIPTOR)
        field(SEGMENT_DESCRIPTOR)
        field(STARTOVERWINDOWSECONDS_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when(findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                CHANNELGROUPNAME_DESCRIPTOR.index -> builder.channelGroupName = deserializeString()
                CHANNELNAME_DESCRIPTOR.index -> builder.channelName = deserializeString()
                // The enum arrives as a string; ?.let converts it only when the string is non-null
                // and otherwise leaves the field null.
                CONTAINERTYPE_DESCRIPTOR.index -> builder.containerType = deserializeString()?.let { ContainerType.fromValue(it) }
                // Timestamps are read as strings and parsed with Instant.fromEpochSeconds, so the
                // wire value is taken as seconds since the epoch.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeString()?.let { Instant.fromEpochSeconds(it) }
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                HLSMANIFESTS_DESCRIPTOR.index -> {
                    // A fresh list is built each time this field appears. Null elements are
                    // consumed with deserializeNull to advance the stream and then dropped, so [a,
                    // null, b] yields a two-element list.
                    val col0 = mutableListOf<GetHlsManifestConfiguration>()
                    deserializer.deserializeList(HLSMANIFESTS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) {
                                deserializeGetHlsManifestConfigurationDocument(deserializer)
                            } else {
                                deserializeNull()
                                null
                            }
                            if (el0 != null) { col0.add(el0) }
                        }
                    }
                    // The list is assigned even when it is empty, so an empty JSON array gives an
                    // empty list rather than leaving the field unset.
                    builder.hlsManifests = col0
                }
                LOWLATENCYHLSMANIFESTS_DESCRIPTOR.index -> {
                    // This follows the same pattern as HlsManifests, with each element read as a
                    // low-latency HLS manifest document.
                    val col0 = mutableListOf<GetLowLatencyHlsManifestConfiguration>()
                    deserializer.deserializeList(LOWLATENCYHLSMANIFESTS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) {
                                deserializeGetLowLatencyHlsManifestConfigurationDocument(deserializer)
                            } else {
                                deserializeNull()
                                null
                            }
                            if (el0 != null) { col0.add(el0) }
                        }
                    }
                    builder.lowLatencyHlsManifests = col0
                }
                MODIFIEDAT_DESCRIPTOR.index -> builder.modifiedAt = deserializeString()?.let { Instant.fromEpochSeconds(it) }
                ORIGINENDPOINTNAME_DESCRIPTOR.index -> builder.originEndpointName = deserializeString()
                // The nested segment document is read from the same deserializer, continuing at
                // the current position.
                SEGMENT_DESCRIPTOR.index -> builder.segment = deserializeSegmentDocument(deserializer)
                STARTOVERWINDOWSECONDS_DESCRIPTOR.index -> builder.startoverWindowSeconds = deserializeInt()
                TAGS_DESCRIPTOR.index -> {
                    // Keys are kept as read. A later duplicate key overwrites the earlier value in
                    // this mutable map, so the last value for that key wins.
                    val col0 = mutableMapOf<String, String>()
                    deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                        while (hasNextEntry()) {
                            val key0 = key()
                            val value0 = if (nextHasValue()) {
                                deserializeString()
                            } else {
                                deserializeNull()
                                null
                            }
                            // entries with a null value are skipped
                            if (value0 != null) { col0[key0] = value0 }
                        }
                    }
                    // The map is assigned even if every entry was skipped, which gives an empty
                    // map rather than an unset field.
                    builder.tags = col0
                }
                // A null index means the object has closed, which ends the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

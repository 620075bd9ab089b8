/*
 * Turns the HTTP response of a create-origin-endpoint call into either a
 * CreateOriginEndpointResponse or a thrown exception. The deserializer class checks the status
 * first. Any non-success status goes to throwCreateOriginEndpointError, which parses the restJson1
 * error details and picks an exception type from the error code. On success,
 * deserializeCreateOriginEndpointOperationBody reads the buffered JSON object one member at a time
 * into a response builder, which is then corrected and built. Nested structures and list elements
 * are handed to per-shape functions such as deserializeSegmentDocument, which share the same
 * JsonDeserializer.
 */
package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.ContainerType
import aws.sdk.kotlin.services.mediapackagev2.model.CreateOriginEndpointResponse
import aws.sdk.kotlin.services.mediapackagev2.model.GetDashManifestConfiguration
import aws.sdk.kotlin.services.mediapackagev2.model.GetHlsManifestConfiguration
import aws.sdk.kotlin.services.mediapackagev2.model.GetLowLatencyHlsManifestConfiguration
import aws.sdk.kotlin.services.mediapackagev2.model.GetMssManifestConfiguration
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
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * As a non-streaming deserializer, it receives the whole body already buffered in payload before
 * deserialize runs.
 */
internal class CreateOriginEndpointOperationDeserializer : HttpDeserializer.NonStreaming<CreateOriginEndpointResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateOriginEndpointResponse {
        val response = call.response
        // throwCreateOriginEndpointError has return type Nothing, so on a failure status control
        // never returns here, and the body below is parsed only for success statuses.
        if (!response.status.isSuccess()) throwCreateOriginEndpointError(context, call, payload)

        val builder = CreateOriginEndpointResponse.Builder()
        // A null payload leaves every builder property unset, but the builder still goes through
        // correctErrors and build, so the caller always gets a response object.
        if (payload != null) {
            deserializeCreateOriginEndpointOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Never returns normally: every path ends in a throw, either while parsing the error or after
 * choosing the exception.
 */
internal fun throwCreateOriginEndpointError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing {
    // The buffered payload is attached to a copy of the call, so the exception deserializers and
    // the error metadata get a response that carries the body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // This is given both the headers and the payload, so the error code can be taken from
        // either.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error body cannot be parsed, a generic exception is thrown with the parse failure
        // as its cause. Its metadata is set with null details, so it carries the response but no
        // parsed code or message.
        throw MediaPackageV2Exception("Failed to parse response as 'restJson1' error", ex)
            .also { setAseErrorMetadata(it, wrappedCall.response, null) }
    }
    // The parsed code selects the exception. For example, "ThrottlingException" is handed to
    // ThrottlingExceptionDeserializer. Any code not listed, including a missing one, falls to the
    // generic MediaPackageV2Exception with the parsed message.
    val ex = when (errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> MediaPackageV2Exception(errorDetails.message)
    }
    // Metadata is attached after the exception is chosen, so mapped and fallback exceptions alike
    // carry the wrapped response and the parsed error details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
internal fun deserializeCreateOriginEndpointOperationBody(builder: CreateOriginEndpointResponse.Builder, payload: ByteArray) {
    // One JSON reader walks the whole payload. The nested document functions below are passed this
    // same reader, so they continue from its current position.
    val deserializer = JsonDeserializer(payload)
    // Each descriptor pairs a JSON member name with a serial kind. All of them are rebuilt on
    // every call to this function.
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Arn"))
    val CHANNELGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ChannelGroupName"))
    val CHANNELNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ChannelName"))
    val CONTAINERTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ContainerType"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreatedAt"))
    val DASHMANIFESTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("DashManifests"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val ETAG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ETag"))
    val FORCEENDPOINTERRORCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ForceEndpointErrorConfiguration"))
    val HLSMANIFESTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("HlsManifests"))
    val LOWLATENCYHLSMANIFESTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("LowLatencyHlsManifests"))
    val MODIFIEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("ModifiedAt"))
    val MSSMANIFESTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("MssManifests"))
    val ORIGINENDPOINTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("OriginEndpointName"))
    val SEGMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Segment"))
    val STARTOVERWINDOWSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("StartoverWindowSeconds"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Tags"))
    // Registering each field in the object descriptor is what gives it the index compared in the
    // when below. A descriptor left out here could never be matched.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CHANNELGROUPNAME_DESCRIPTOR)
        field(CHANNELNAME_DESCRIPTOR)
        field(CONTAINERTYPE_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(DASHMANIFESTS_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(ETAG_DESCRIPTOR)
        field(FORCEENDPOINTERRORCONFIGURATION_DESCRIPTOR)
        field(HLSMANIFESTS_DESCRIPTOR)
        field(LOWLATENCYHLSMANIFESTS_DESCRIPTOR)
        field(MODIFIEDAT_DESCRIPTOR)
        field(MSSMANIFESTS_DESCRIPTOR)
        field(ORIGINENDPOINTNAME_DESCRIPTOR)
        field(SEGMENT_DESCRIPTOR)
        field(STARTOVERWINDOWSECONDS_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Members are read in whatever order the JSON has them. The loop ends only when
        // findNextFieldIndex reports that the object is finished.
        loop@while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                CHANNELGROUPNAME_DESCRIPTOR.index -> builder.channelGroupName = deserializeString()
                CHANNELNAME_DESCRIPTOR.index -> builder.channelName = deserializeString()
                // The enum arrives as a plain string and is converted with
                // ContainerType.fromValue.
                CONTAINERTYPE_DESCRIPTOR.index -> builder.containerType = deserializeString().let { ContainerType.fromValue(it) }
                // Both timestamps are read as epoch seconds, so a number such as 12.5 means twelve
                // and a half seconds after the epoch.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // A new list is built each time this member appears, so if the key is repeated,
                // only the last list is kept.
                DASHMANIFESTS_DESCRIPTOR.index -> builder.dashManifests = ArrayList<GetDashManifestConfiguration>()
                    .apply {
                        deserializer.deserializeList(DASHMANIFESTS_DESCRIPTOR) {
                            while (hasNextElement()) {
                                // JSON nulls inside the list are consumed and dropped. For
                                // example, [a, null, b] yields a two-element list.
                                if (nextHasValue()) {
                                    add(deserializeGetDashManifestConfigurationDocument(deserializer))
                                } else {
                                    deserializeNull()
                                }
                            }
                        }
                    }
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                ETAG_DESCRIPTOR.index -> builder.eTag = deserializeString()
                // The nested object is parsed by its own document function, which reads from the
                // shared reader.
                FORCEENDPOINTERRORCONFIGURATION_DESCRIPTOR.index -> builder.forceEndpointErrorConfiguration = deserializeForceEndpointErrorConfigurationDocument(deserializer)
                HLSMANIFESTS_DESCRIPTOR.index -> builder.hlsManifests = ArrayList<GetHlsManifestConfiguration>()
                    .apply {
                        deserializer.deserializeList(HLSMANIFESTS_DESCRIPTOR) {
                            while (hasNextElement()) {
                                if (nextHasValue()) {
                                    add(deserializeGetHlsManifestConfigurationDocument(deserializer))
                                } else {
                                    deserializeNull()
                                }
                            }
                        }
                    }
                // The low-latency HLS list follows the same rules as the other manifest lists: it
                // is a fresh list, and null elements are skipped.
                LOWLATENCYHLSMANIFESTS_DESCRIPTOR.index -> builder.lowLatencyHlsManifests = ArrayList<GetLowLatencyHlsManifestConfiguration>()
                    .apply {
                        deserializer.deserializeList(LOWLATENCYHLSMANIFESTS_DESCRIPTOR) {
                            while (hasNextElement()) {
                                if (nextHasValue()) {
                                    add(deserializeGetLowLatencyHlsManifestConfigurationDocument(deserializer))
                                } else {
                                    deserializeNull()
                                }
                            }
                        }
                    }
                MODIFIEDAT_DESCRIPTOR.index -> builder.modifiedAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                MSSMANIFESTS_DESCRIPTOR.index -> builder.mssManifests = ArrayList<GetMssManifestConfiguration>()
                    .apply {
                        deserializer.deserializeList(MSSMANIFESTS_DESCRIPTOR) {
                            while (hasNextElement()) {
                                if (nextHasValue()) {
                                    add(deserializeGetMssManifestConfigurationDocument(deserializer))
                                } else {
                                    deserializeNull()
                                }
                            }
                        }
                    }
                ORIGINENDPOINTNAME_DESCRIPTOR.index -> builder.originEndpointName = deserializeString()
                // The Segment object is parsed by deserializeSegmentDocument from the same reader
                // position.
                SEGMENT_DESCRIPTOR.index -> builder.segment = deserializeSegmentDocument(deserializer)
                // The start-over window is read as a JSON integer into an Int.
                STARTOVERWINDOWSECONDS_DESCRIPTOR.index -> builder.startoverWindowSeconds = deserializeInt()
                // Tags become a map of strings. A null value is consumed and its entry is left
                // out, so {"a":"x","b":null} yields {a=x}. A repeated key keeps its last value.
                TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                    val col0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val key0 = key()
                        val value0 = if (nextHasValue()) {
                            deserializeString()
                        } else {
                            deserializeNull()
                            null
                        }
                        if (value0 != null) { col0[key0] = value0 }
                    }
                    col0
                }
                // A null index means the closing brace was reached, so the labelled break leaves
                // the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

/*
 * Turns the HTTP response of the UpdateChannelGroup operation into either an
 * UpdateChannelGroupResponse or a thrown MediaPackageV2Exception. The deserializer checks the
 * status first. A failing status goes to throwUpdateChannelGroupError, which never returns. A
 * successful body is read key by key into a builder by deserializeUpdateChannelGroupOperationBody.
 * On the error path, the restJson1 error code picks the matching exception deserializer, and error
 * metadata is attached before the throw.
 */
package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.MediaPackageV2Exception
import aws.sdk.kotlin.services.mediapackagev2.model.UpdateChannelGroupResponse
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
import aws.smithy.kotlin.runtime.time.Instant

internal class UpdateChannelGroupOperationDeserializer : HttpDeserializer.NonStreaming<UpdateChannelGroupResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateChannelGroupResponse {
        val response = call.response
        // throwUpdateChannelGroupError returns Nothing, so on a non-success status none of the
        // builder code below runs.
        if (!response.status.isSuccess()) throwUpdateChannelGroupError(context, call, payload)

        val builder = UpdateChannelGroupResponse.Builder()
        // With a null payload, every field keeps the builder's default value.
        if (payload != null) {
            deserializeUpdateChannelGroupOperationBody(builder, payload)
        }
        // This runs whether or not a body was read, so build always sees the builder after
        // correctErrors.
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwUpdateChannelGroupError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload has already been read in full, so the exception deserializers below get a
    // response that wraps these bytes.
    val wrappedResponse = call.response.withPayload(payload)
    // The copied call carries the wrapped response, so each exception deserializer can read the
    // body again.
    val wrappedCall = call.copy(response = wrappedResponse)
    // The code and message come from the headers and payload. Any exception thrown while parsing
    // becomes a generic MediaPackageV2Exception instead.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = MediaPackageV2Exception("Failed to parse response as 'restJson1' error", ex)
        // Metadata is set with null error details because none could be parsed. The parse failure
        // stays attached as the cause.
        setAseErrorMetadata(e, wrappedResponse, null)

        throw e
    }

    // Each of the six listed codes has its own deserializer. Any other code falls to a plain
    // MediaPackageV2Exception that carries only the parsed message.
    val e: MediaPackageV2Exception = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> MediaPackageV2Exception(errorDetails.message)
    }

    // This is set after the exception is chosen, so both specific and generic exceptions carry the
    // response and the parsed details.
    setAseErrorMetadata(e, wrappedResponse, errorDetails)

    throw e
}

internal fun deserializeUpdateChannelGroupOperationBody(builder: UpdateChannelGroupResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Each descriptor pairs a JSON key with its kind. Keys match exactly as written, so the tags
    // key is lowercase while the others are capitalised.
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Arn"))
    val CHANNELGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ChannelGroupName"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreatedAt"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val EGRESSDOMAIN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EgressDomain"))
    val MODIFIEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("ModifiedAt"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    // findNextFieldIndex matches incoming keys against these seven registered fields and returns
    // the matching descriptor's index.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CHANNELGROUPNAME_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(EGRESSDOMAIN_DESCRIPTOR)
        field(MODIFIEDAT_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        while (true) {
            // A null index marks the end of the object and ends the loop. Keys matching no
            // descriptor are skipped, so unknown fields do not fail parsing.
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                CHANNELGROUPNAME_DESCRIPTOR.index -> builder.channelGroupName = deserializeString()
                // The timestamp is read as a string and then parsed as epoch seconds.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = Instant.fromEpochSeconds(deserializeString())
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                EGRESSDOMAIN_DESCRIPTOR.index -> builder.egressDomain = deserializeString()
                MODIFIEDAT_DESCRIPTOR.index -> builder.modifiedAt = Instant.fromEpochSeconds(deserializeString())
                // A fresh map replaces builder.tags. If a key repeats, the later entry overwrites
                // the earlier one.
                TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                    val map0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val k0 = key()
                        // entries with a null value are skipped
                        val v0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                        map0[k0] = v0
                    }
                    // map0 is the lambda's result, which deserializeMap returns as the tags value.
                    map0
                }
                null -> break
                else -> skipValue()
            }
        }
    }
}

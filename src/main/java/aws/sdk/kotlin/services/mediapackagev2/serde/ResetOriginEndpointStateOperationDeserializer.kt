/*
 * Turns the HTTP reply of the reset-origin-endpoint-state call into a
 * ResetOriginEndpointStateResponse or a thrown exception. It follows the same order as the channel
 * reset: a status check, a throw for non-success, a JSON body read into the builder, then
 * correctErrors and build. The error function and body reader are internal, so other code in the
 * module can call them directly. The response carries one extra string, OriginEndpointName.
 */
package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.MediaPackageV2Exception
import aws.sdk.kotlin.services.mediapackagev2.model.ResetOriginEndpointStateResponse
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
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal class ResetOriginEndpointStateOperationDeserializer : HttpDeserializer.NonStreaming<ResetOriginEndpointStateResponse> {
    /**
     * payload is the already-read body or null. A null payload means no JSON parsing and a
     * response with no fields set from JSON.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ResetOriginEndpointStateResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            // This call returns Nothing, so a non-success status never reaches the builder.
            throwResetOriginEndpointStateError(context, call, payload)
        }

        val builder = ResetOriginEndpointStateResponse.Builder()
        if (payload != null) {
            deserializeResetOriginEndpointStateOperationBody(builder, payload)
        }
        // This runs whether or not a body was parsed, always before build.
        builder.correctErrors()
        return builder.build()
    }
}

// Maps the error code of a failed response to the matching modeled exception and throws it
internal fun throwResetOriginEndpointStateError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The copied call holds the payload on its response, so every exception deserializer and the
    // metadata see the body with the original status and headers.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // A reply that cannot be parsed as a restJson1 error still throws. The parse failure
        // becomes the cause, and the metadata has no error details.
        val exception = MediaPackageV2Exception("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(exception, wrappedCall.response, null)
        throw exception
    }

    // Only the deserializer is chosen here and it runs below. A code outside this list, or no code
    // at all, yields null.
    val deserializer = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer()
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer()
        "InternalServerException" -> InternalServerExceptionDeserializer()
        "ValidationException" -> ValidationExceptionDeserializer()
        "ConflictException" -> ConflictExceptionDeserializer()
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer()
        else -> null
    }

    val exception = if (deserializer != null) {
        deserializer.deserialize(context, wrappedCall, payload)
    } else {
        // Unknown codes get the generic service exception with the parsed message, which may be
        // null.
        MediaPackageV2Exception(errorDetails.message)
    }

    // Metadata goes on the modeled and the generic exception alike before the throw.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

/**
 * The descriptor locals are rebuilt on each call. Registering them with field() links each to the
 * index that findNextFieldIndex reports for its JSON key.
 */
internal fun deserializeResetOriginEndpointStateOperationBody(builder: ResetOriginEndpointStateResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Arn"))
    val CHANNELGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ChannelGroupName"))
    val CHANNELNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ChannelName"))
    val ORIGINENDPOINTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("OriginEndpointName"))
    val RESETAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("ResetAt"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CHANNELGROUPNAME_DESCRIPTOR)
        field(CHANNELNAME_DESCRIPTOR)
        field(ORIGINENDPOINTNAME_DESCRIPTOR)
        field(RESETAT_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // A missing key leaves its builder property unset, and a repeated key keeps only
                // the last value read.
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                CHANNELGROUPNAME_DESCRIPTOR.index -> builder.channelGroupName = deserializeString()
                CHANNELNAME_DESCRIPTOR.index -> builder.channelName = deserializeString()
                ORIGINENDPOINTNAME_DESCRIPTOR.index -> builder.originEndpointName = deserializeString()
                // ResetAt is read as epoch seconds, so 12 becomes an instant twelve seconds after
                // the Unix epoch.
                RESETAT_DESCRIPTOR.index -> builder.resetAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // A null index means the JSON object has no more keys, which ends the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

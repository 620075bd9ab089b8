/*
 * Turns the HTTP reply of the reset-channel-state call into a ResetChannelStateResponse or a
 * thrown exception. The class method checks the status first. A non-success status goes to
 * throwResetChannelStateError, which never returns, so the JSON body reader runs only for
 * successful replies. The body reader fills the response builder, and correctErrors then build
 * finish the result.
 */
package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.MediaPackageV2Exception
import aws.sdk.kotlin.services.mediapackagev2.model.ResetChannelStateResponse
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

internal class ResetChannelStateOperationDeserializer : HttpDeserializer.NonStreaming<ResetChannelStateResponse> {
    /**
     * payload is the response body already read as bytes, or null when there was none. A null
     * payload skips JSON parsing, so a successful reply with no body still builds a response with
     * no field set from JSON.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ResetChannelStateResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            // The call is declared to return Nothing, so control never falls through to the
            // builder below on an error status.
            throwResetChannelStateError(context, call, payload)
        }

        val builder = ResetChannelStateResponse.Builder()
        if (payload != null) {
            deserializeResetChannelStateOperationBody(builder, payload)
        }
        // This runs on every success path, the null-payload one included, just before build.
        builder.correctErrors()
        return builder.build()
    }
}

private fun throwResetChannelStateError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload bytes are put back on a copy of the response, so the per-error deserializers and
    // the error metadata get the body along with the original headers and status.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the headers and body cannot be read as a restJson1 error, the parser's exception
        // becomes the cause of a generic MediaPackageV2Exception. That exception still gets the
        // response metadata, but it has no error details.
        throw MediaPackageV2Exception("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // Each known code builds its exception from the wrapped call. Any other code falls back to a
    // generic MediaPackageV2Exception carrying the parsed message, which may be null. A code
    // matching none of the listed strings also falls back.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> MediaPackageV2Exception(errorDetails.message)
    }

    // Metadata is attached to whichever exception was chosen, so modeled and generic errors expose
    // the same response details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

/**
 * The descriptors are locals, so they are rebuilt on every call. field() registers each one with
 * the object descriptor, and findNextFieldIndex matches JSON keys against them by index.
 */
private fun deserializeResetChannelStateOperationBody(builder: ResetChannelStateResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Arn"))
    val CHANNELGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ChannelGroupName"))
    val CHANNELNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ChannelName"))
    val RESETAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("ResetAt"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CHANNELGROUPNAME_DESCRIPTOR)
        field(CHANNELNAME_DESCRIPTOR)
        field(RESETAT_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Read fields until the struct ends; unknown fields are skipped
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // A key absent from the JSON leaves its builder property untouched. A key that
                // appears twice overwrites the earlier value.
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                CHANNELGROUPNAME_DESCRIPTOR.index -> builder.channelGroupName = deserializeString()
                CHANNELNAME_DESCRIPTOR.index -> builder.channelName = deserializeString()
                // ResetAt is read as epoch seconds, so a JSON number 90.5 becomes an instant 90.5
                // seconds after the Unix epoch.
                RESETAT_DESCRIPTOR.index -> builder.resetAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

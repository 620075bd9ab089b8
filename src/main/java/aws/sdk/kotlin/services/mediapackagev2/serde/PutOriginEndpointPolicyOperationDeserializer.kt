/*
 * Maps the HTTP reply to PutOriginEndpointPolicy onto a PutOriginEndpointPolicyResponse or an
 * exception. A success status yields an empty response, and any other status goes to
 * throwPutOriginEndpointPolicyError. That function parses the restJson1 error and picks one of six
 * typed exception deserializers by error code. For any other code it builds a plain
 * MediaPackageV2Exception from the message.
 */
package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.MediaPackageV2Exception
import aws.sdk.kotlin.services.mediapackagev2.model.PutOriginEndpointPolicyResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class PutOriginEndpointPolicyOperationDeserializer : HttpDeserializer.NonStreaming<PutOriginEndpointPolicyResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutOriginEndpointPolicyResponse {
        // The error function is declared as returning Nothing, so it always throws and only
        // success statuses reach the builder.
        if (!call.response.status.isSuccess()) throwPutOriginEndpointPolicyError(context, call, payload)
        val builder = PutOriginEndpointPolicyResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwPutOriginEndpointPolicyError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload was read already, so the response is rebuilt around those bytes for the typed
    // deserializers below.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // The error code and message come from the response headers and payload.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw MediaPackageV2Exception("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // Any code not listed here ends in the else branch as a generic exception carrying only the
    // parsed message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> MediaPackageV2Exception(errorDetails.message)
    }
    // Metadata is set after the exception is chosen, so every thrown exception, typed or generic,
    // carries the response and error details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

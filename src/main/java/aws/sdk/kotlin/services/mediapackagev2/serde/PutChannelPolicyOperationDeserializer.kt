/*
 * Turns the HTTP reply to a PutChannelPolicy call into either an empty PutChannelPolicyResponse or
 * a thrown exception. The deserializer checks the status first and hands any non-success reply to
 * throwPutChannelPolicyError. That function reads the restJson1 error code and message, maps known
 * codes to their typed exception deserializers and otherwise falls back to
 * MediaPackageV2Exception.
 */
package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.MediaPackageV2Exception
import aws.sdk.kotlin.services.mediapackagev2.model.PutChannelPolicyResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class PutChannelPolicyOperationDeserializer : HttpDeserializer.NonStreaming<PutChannelPolicyResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutChannelPolicyResponse {
        // The error function returns Nothing, so on a failing status the builder below is never
        // reached.
        if (!call.response.status.isSuccess()) throwPutChannelPolicyError(context, call, payload)
        // A successful reply carries no members to read, so the payload is ignored here.
        val builder = PutChannelPolicyResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwPutChannelPolicyError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    // The typed deserializers get wrappedCall, whose response is rebuilt around the already-read
    // payload bytes.
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // An unparseable error body still throws, with the parse failure as cause and response
        // metadata but no error details attached.
        throw MediaPackageV2Exception("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> MediaPackageV2Exception(errorDetails.message)
    }
    // The response and the parsed code and message are attached to whichever exception was chosen,
    // including the fallback.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

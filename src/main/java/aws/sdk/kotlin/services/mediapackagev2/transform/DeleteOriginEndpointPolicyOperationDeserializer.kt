/*
 * Reads the DeleteOriginEndpointPolicy response. A success status yields an empty response object,
 * and the body is never read. Any other status goes to throwDeleteOriginEndpointPolicyError, which
 * buffers the body, parses the restJson1 error, maps its code to a typed exception, attaches
 * metadata and throws.
 */
package aws.sdk.kotlin.services.mediapackagev2.transform

import aws.sdk.kotlin.services.mediapackagev2.model.DeleteOriginEndpointPolicyResponse
import aws.sdk.kotlin.services.mediapackagev2.model.MediaPackageV2Exception
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DeleteOriginEndpointPolicyOperationDeserializer : HttpDeserialize<DeleteOriginEndpointPolicyResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DeleteOriginEndpointPolicyResponse {
        // throwDeleteOriginEndpointPolicyError returns Nothing, so the builder below runs only for
        // success statuses.
        if (!response.status.isSuccess()) throwDeleteOriginEndpointPolicyError(context, response)
        // The response has no members filled from the body, so the builder is built empty.
        val builder = DeleteOriginEndpointPolicyResponse.Builder()
        return builder.build()
    }
}

/**
 * Works the same way as the DeleteOriginEndpoint error path, except that ConflictException is also
 * recognised here.
 */
internal suspend fun throwDeleteOriginEndpointPolicyError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // Wrapping the buffered payload lets the chosen exception deserializer read the body again
    // after the error envelope has been parsed from it.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        val exception = MediaPackageV2Exception("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(exception, wrappedResponse, null)
        throw exception
    }
    // For example, code "ConflictException" selects ConflictExceptionDeserializer; an unrecognised
    // code yields a generic MediaPackageV2Exception with the parsed message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> MediaPackageV2Exception(errorDetails.message)
    }
    // Metadata from the parsed details and the wrapped response is attached on every branch,
    // including the generic fallback.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

// Stand-in for the runtime's AWS protocol error helpers: error details, recording them on an
// exception, and re-attaching a read payload to a response.
package aws.smithy.kotlin.runtime.awsprotocol

import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.response.HttpResponse

public data class AwsErrorDetails(val code: String?, val message: String?)

/**
 * Records the error code, message and response on [exception]'s error metadata.
 */
public fun setAseErrorMetadata(exception: Any, response: HttpResponse, errorDetails: AwsErrorDetails?) {
    if (exception !is ServiceException) return
    val attributes = exception.sdkErrorMetadata.attributes
    attributes[ServiceErrorMetadata.ProtocolResponse] = response
    errorDetails?.code?.let { attributes[ServiceErrorMetadata.ErrorCode] = it }
    errorDetails?.message?.let { attributes[ServiceErrorMetadata.ErrorMessage] = it }
}

public fun HttpResponse.withPayload(payload: ByteArray?): HttpResponse = copy(body = HttpBody.fromBytes(payload))

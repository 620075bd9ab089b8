package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.ResetOriginEndpointStateResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Same flow as the channel reset: a non-success status throws, and otherwise the body is read into
 * the builder.
 */
internal class ResetOriginEndpointStateOperationDeserializer : HttpDeserializer.NonStreaming<ResetOriginEndpointStateResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ResetOriginEndpointStateResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            throwResetOriginEndpointStateError(context, call, payload)
        }

        val builder = ResetOriginEndpointStateResponse.Builder()
        // With no body the response is built with unset fields after correctErrors.
        if (payload != null) {
            deserializeResetOriginEndpointStateOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.GetOriginEndpointResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetOriginEndpointOperationDeserializer : HttpDeserializer.NonStreaming<GetOriginEndpointResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetOriginEndpointResponse {
        val response = call.response
        // Any non-success status goes to the error path before the body is read.
        if (!response.status.isSuccess()) throwGetOriginEndpointError(context, call, payload)

        val builder = GetOriginEndpointResponse.Builder()
        // A null payload skips body parsing and builds the response from an empty builder.
        if (payload != null) {
            deserializeGetOriginEndpointOperationBody(builder, payload)
        }
        return builder.correctErrors().build()
    }
}

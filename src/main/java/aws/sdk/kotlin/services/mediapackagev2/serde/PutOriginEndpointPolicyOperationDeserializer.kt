package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.PutOriginEndpointPolicyResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class PutOriginEndpointPolicyOperationDeserializer : HttpDeserializer.NonStreaming<PutOriginEndpointPolicyResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutOriginEndpointPolicyResponse {
        // Error statuses always throw through the helper, which returns Nothing, so the builder
        // below runs only on success.
        if (!call.response.status.isSuccess()) throwPutOriginEndpointPolicyError(context, call, payload)
        // The response carries no payload fields.
        val builder = PutOriginEndpointPolicyResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}

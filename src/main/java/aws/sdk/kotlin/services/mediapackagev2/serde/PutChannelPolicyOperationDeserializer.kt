package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.PutChannelPolicyResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class PutChannelPolicyOperationDeserializer : HttpDeserializer.NonStreaming<PutChannelPolicyResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutChannelPolicyResponse {
        // The error helper returns Nothing, so a non-success status always throws here.
        if (!call.response.status.isSuccess()) throwPutChannelPolicyError(context, call, payload)
        // No fields are read from the payload; the response is built empty.
        val builder = PutChannelPolicyResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}

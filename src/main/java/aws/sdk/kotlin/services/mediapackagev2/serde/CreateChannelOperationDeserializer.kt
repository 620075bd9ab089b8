package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.CreateChannelResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreateChannelOperationDeserializer : HttpDeserializer.NonStreaming<CreateChannelResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateChannelResponse {
        val response = call.response
        // Non-success statuses go to the error handler before any body parsing.
        if (!response.status.isSuccess()) throwCreateChannelError(context, call, payload)

        val builder = CreateChannelResponse.Builder()
        // A missing payload leaves the builder unfilled, so only correctErrors shapes the result.
        if (payload != null) {
            deserializeCreateChannelOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

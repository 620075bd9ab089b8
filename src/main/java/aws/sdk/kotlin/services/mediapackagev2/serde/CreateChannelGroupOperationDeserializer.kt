package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.CreateChannelGroupResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreateChannelGroupOperationDeserializer : HttpDeserializer.NonStreaming<CreateChannelGroupResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateChannelGroupResponse {
        val response = call.response
        // Non-success statuses go to the error handler before any body parsing.
        if (!response.status.isSuccess()) throwCreateChannelGroupError(context, call, payload)

        val builder = CreateChannelGroupResponse.Builder()
        if (payload != null) {
            deserializeCreateChannelGroupOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

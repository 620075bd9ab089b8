package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.ListChannelGroupsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListChannelGroupsOperationDeserializer : HttpDeserializer.NonStreaming<ListChannelGroupsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListChannelGroupsResponse {
        val response = call.response
        // Non-success statuses go to the error handler before any body parsing.
        if (!response.status.isSuccess()) throwListChannelGroupsError(context, call, payload)

        val builder = ListChannelGroupsResponse.Builder()
        if (payload != null) {
            deserializeListChannelGroupsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.ListChannelsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListChannelsOperationDeserializer : HttpDeserializer.NonStreaming<ListChannelsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListChannelsResponse {
        // Any non-success status throws here, before a builder exists.
        if (!call.response.status.isSuccess()) throwListChannelsError(context, call, payload)
        val builder = ListChannelsResponse.Builder()
        // With no body, the builder keeps its defaults instead of failing.
        if (payload != null) {
            deserializeListChannelsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

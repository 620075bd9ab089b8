package aws.sdk.kotlin.services.mediapackagev2.transform

import aws.sdk.kotlin.services.mediapackagev2.model.UpdateChannelGroupRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdateChannelGroupOperationSerializer : HttpSerialize<UpdateChannelGroupRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateChannelGroupRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url {
            // The name is percent-encoded as one path segment, so characters like "/" can't change
            // the route.
            path = "/channelGroup/${input.channelGroupName.toString().encodeLabel()}"
        }

        val serializedPayload = serializeUpdateChannelGroupOperationBody(context, input)
        builder.body = ByteArrayContent(serializedPayload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps a Content-Type that is already set, and the header is set only when
            // there is a body.
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}

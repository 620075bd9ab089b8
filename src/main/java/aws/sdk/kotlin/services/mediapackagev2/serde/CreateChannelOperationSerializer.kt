package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.CreateChannelRequest
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class CreateChannelOperationSerializer : HttpSerializer.NonStreaming<CreateChannelRequest> {
    override fun serialize(context: ExecutionContext, input: CreateChannelRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // channelGroupName is part of the URL path, so a null value fails here before any request
        // is built.
        require(input.channelGroupName != null) { "channelGroupName is bound to the URI and must not be null" }
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("channelGroup"))
            // Label encoding escapes characters such as "/" so the name stays a single path
            // segment.
            add(PercentEncoding.SmithyLabel.encode(input.channelGroupName))
            add(PercentEncoding.Path.encode("channel"))
        }
        // The header is always sent. When the caller gives no token, a new one is generated each
        // time the request is serialized.
        builder.headers.append("x-amzn-client-token", input.clientToken ?: context.idempotencyTokenProvider.generateToken())
        builder.body = HttpBody.fromBytes(serializeCreateChannelOperationBody(context, input))
        // Content-Type is set only when there is a body, and setMissing keeps any value that is
        // already set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

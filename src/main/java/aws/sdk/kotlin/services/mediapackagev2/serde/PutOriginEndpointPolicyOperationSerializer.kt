package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.PutOriginEndpointPolicyRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class PutOriginEndpointPolicyOperationSerializer : HttpSerializer.NonStreaming<PutOriginEndpointPolicyRequest> {
    override fun serialize(context: ExecutionContext, input: PutOriginEndpointPolicyRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // This operation is sent as POST, whereas the channel policy operation uses PUT.
        builder.method = HttpMethod.POST
        require(input.channelGroupName != null) { "channelGroupName is bound to the URI and must not be null" }
        require(input.channelName != null) { "channelName is bound to the URI and must not be null" }
        // All three labels are checked before the URL is built, so a missing one fails with
        // IllegalArgumentException and no request is formed.
        require(input.originEndpointName != null) { "originEndpointName is bound to the URI and must not be null" }
        builder.url {
            path.encodedSegments {
                add(PercentEncoding.Path.encode("channelGroup"))
                add(PercentEncoding.SmithyLabel.encode(input.channelGroupName))
                add(PercentEncoding.Path.encode("channel"))
                add(PercentEncoding.SmithyLabel.encode(input.channelName))
                add(PercentEncoding.Path.encode("originEndpoint"))
                add(PercentEncoding.SmithyLabel.encode(input.originEndpointName))
                // The path becomes
                // /channelGroup/{group}/channel/{channel}/originEndpoint/{endpoint}/policy, with
                // labels SmithyLabel-encoded.
                add(PercentEncoding.Path.encode("policy"))
            }
        }
        serializePutOriginEndpointPolicyOperationBody(context, input).also { bytes -> builder.body = HttpBody.fromBytes(bytes) }
        // A Content-Type already set is kept; the JSON type is added only for a non-empty body.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/json")
        return builder
    }
}

/*
 * Builds the HTTP GET request that fetches an origin endpoint's policy. The three name fields from
 * the request are label-encoded and placed into a fixed path template. No body or query parameters
 * are added.
 */
package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.GetOriginEndpointPolicyRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Serialize an [GetOriginEndpointPolicyRequest] to a [HttpRequestBuilder]
 */
class GetOriginEndpointPolicyOperationSerializer : HttpSerializer.NonStreaming<GetOriginEndpointPolicyRequest> {
    override fun serialize(context: ExecutionContext, input: GetOriginEndpointPolicyRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // Each of the three names is required. A null name fails with IllegalArgumentException
            // before the path is set, and `require` also smart-casts the names to non-null for the
            // `encodeLabel` calls below.
            require(input.channelGroupName != null) { "channelGroupName is bound to the URI and must not be null" }
            require(input.channelName != null) { "channelName is bound to the URI and must not be null" }
            require(input.originEndpointName != null) { "originEndpointName is bound to the URI and must not be null" }
            val segments = listOf(
                "channelGroup",
                input.channelGroupName.encodeLabel(),
                "channel",
                input.channelName.encodeLabel(),
                "originEndpoint",
                input.originEndpointName.encodeLabel(),
                "policy",
            )
            // With names g, c and e, the path becomes
            // /channelGroup/g/channel/c/originEndpoint/e/policy. The `encoded` path is set because
            // each label was already escaped by `encodeLabel`.
            path.encoded = segments.joinToString(separator = "/", prefix = "/")
        }
        return builder
    }
}

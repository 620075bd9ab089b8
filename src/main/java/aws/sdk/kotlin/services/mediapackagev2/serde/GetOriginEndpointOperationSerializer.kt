package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.GetOriginEndpointRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class GetOriginEndpointOperationSerializer : HttpSerializer.NonStreaming<GetOriginEndpointRequest> {
    override fun serialize(context: ExecutionContext, input: GetOriginEndpointRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        // All three names are path labels, so a null one fails here with IllegalArgumentException
        // before any path segment is added.
        requireNotNull(input.channelGroupName) { "channelGroupName is bound to the URI and must not be null" }
        requireNotNull(input.channelName) { "channelName is bound to the URI and must not be null" }
        requireNotNull(input.originEndpointName) { "originEndpointName is bound to the URI and must not be null" }
        // The resulting path is
        // channelGroup/{channelGroupName}/channel/{channelName}/originEndpoint/{originEndpointName}.
        // Literals use path encoding, and the caller's values use smithyLabel encoding.
        builder.url.path.encodedSegments {
            add(PercentEncoding.path.encode("channelGroup"))
            add(PercentEncoding.smithyLabel.encode(input.channelGroupName))
            add(PercentEncoding.path.encode("channel"))
            add(PercentEncoding.smithyLabel.encode(input.channelName))
            add(PercentEncoding.path.encode("originEndpoint"))
            add(PercentEncoding.smithyLabel.encode(input.originEndpointName))
        }
        return builder
    }
}

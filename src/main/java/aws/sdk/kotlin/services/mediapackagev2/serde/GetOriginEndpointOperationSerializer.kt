/*
 * Builds the HTTP GET request for fetching one origin endpoint. The request has no body, only a
 * path made from three request values, and each value is checked for null before the path is
 * built.
 */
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
        // requireNotNull throws IllegalArgumentException with the given message if any of the
        // three values is null, before any path segment is added. The checks also let the encode
        // calls below take the values as non-null.
        requireNotNull(input.channelGroupName) { "channelGroupName is bound to the URI and must not be null" }
        requireNotNull(input.channelName) { "channelName is bound to the URI and must not be null" }
        requireNotNull(input.originEndpointName) { "originEndpointName is bound to the URI and must not be null" }
        // The resulting path is
        // channelGroup/{channelGroupName}/channel/{channelName}/originEndpoint/{originEndpointName}.
        // Literals use path encoding, and the caller's values use SmithyLabel encoding.
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("channelGroup"))
            add(PercentEncoding.SmithyLabel.encode(input.channelGroupName))
            add(PercentEncoding.Path.encode("channel"))
            add(PercentEncoding.SmithyLabel.encode(input.channelName))
            add(PercentEncoding.Path.encode("originEndpoint"))
            add(PercentEncoding.SmithyLabel.encode(input.originEndpointName))
        }
        // Only the method and the path are set on the returned builder.
        return builder
    }
}

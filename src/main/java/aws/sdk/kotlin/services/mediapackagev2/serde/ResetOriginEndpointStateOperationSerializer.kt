/*
 * Builds the HTTP request for resetting an origin endpoint's state: a POST whose URL path is made
 * of fixed words and three names taken from the request. The serializer checks that all three
 * names are present before touching the path, then appends seven segments in a fixed order. No
 * headers or body are set here, so the request carries only its method and path.
 */
package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.ResetOriginEndpointStateRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

public class ResetOriginEndpointStateOperationSerializer : HttpSerializer.NonStreaming<ResetOriginEndpointStateRequest> {
    override fun serialize(context: ExecutionContext, input: ResetOriginEndpointStateRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        builder.url {
            // Each require throws IllegalArgumentException with its message when the name is null.
            // The checks come before any segment is added, and they let the encode calls below
            // take the names as non-null strings.
            require(input.channelGroupName != null) { "channelGroupName is bound to the URI and must not be null" }
            require(input.channelName != null) { "channelName is bound to the URI and must not be null" }
            require(input.originEndpointName != null) { "originEndpointName is bound to the URI and must not be null" }

            // Order matters: fixed words and names alternate. For example, names "g", "c" and "e"
            // give the path /channelGroup/g/channel/c/originEndpoint/e/reset. Fixed words use path
            // encoding, while the request names use label encoding.
            path.encodedSegments {
                add(PercentEncoding.Path.encode("channelGroup"))
                add(PercentEncoding.SmithyLabel.encode(input.channelGroupName))
                add(PercentEncoding.Path.encode("channel"))
                add(PercentEncoding.SmithyLabel.encode(input.channelName))
                add(PercentEncoding.Path.encode("originEndpoint"))
                add(PercentEncoding.SmithyLabel.encode(input.originEndpointName))
                add(PercentEncoding.Path.encode("reset"))
            }
        }

        return builder
    }
}

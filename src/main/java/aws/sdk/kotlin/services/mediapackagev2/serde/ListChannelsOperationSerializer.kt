/*
 * Builds the HTTP GET request that lists the channels of one channel group. The group name goes in
 * as a path segment, and optional maxResults and nextToken go into the query string.
 */
package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.ListChannelsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class ListChannelsOperationSerializer : HttpSerializer.NonStreaming<ListChannelsRequest> {
    override fun serialize(context: ExecutionContext, input: ListChannelsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // The group name is a path label, so a null name fails here with
            // IllegalArgumentException before any path is set.
            require(input.channelGroupName != null) { "channelGroupName is bound to the URI and must not be null" }
            // Segments are added in order, so the name "live" gives channelGroup/live/channel.
            // Only the name uses label encoding, and the literal segments use path encoding.
            path.encodedSegments {
                add(PercentEncoding.Path.encode("channelGroup"))
                add(PercentEncoding.SmithyLabel.encode(input.channelGroupName))
                add(PercentEncoding.Path.encode("channel"))
            }
            // As with the path, a null maxResults or nextToken simply leaves that query parameter
            // out.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                if (input.maxResults != null) { add("maxResults", input.maxResults.toString()) }
                input.nextToken?.let { add("nextToken", it) }
            }
        }
        return builder
    }
}

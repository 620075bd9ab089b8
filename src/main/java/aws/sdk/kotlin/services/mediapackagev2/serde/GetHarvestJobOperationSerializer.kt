/*
 * Builds the HTTP GET request for GetHarvestJob, with all four identifiers of the input placed in
 * the URL path; no body or query parameters are set. The request is only returned as a builder,
 * for the caller to finish and send.
 */
package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.GetHarvestJobRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class GetHarvestJobOperationSerializer : HttpSerializer.NonStreaming<GetHarvestJobRequest> {
    override fun serialize(context: ExecutionContext, input: GetHarvestJobRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // All four names must be set before the path is built. require throws
            // IllegalArgumentException with the given message, so a missing name fails before any
            // request exists.
            require(input.channelGroupName != null) { "channelGroupName is bound to the URI and must not be null" }
            require(input.channelName != null) { "channelName is bound to the URI and must not be null" }
            require(input.originEndpointName != null) { "originEndpointName is bound to the URI and must not be null" }
            require(input.harvestJobName != null) { "harvestJobName is bound to the URI and must not be null" }
            // Fixed words use Path encoding and the names use SmithyLabel encoding, producing
            // /channelGroup/{channelGroupName}/channel/{channelName}/originEndpoint/{originEndpointName}/harvestJob/{harvestJobName}.
            // Each name is added as one segment.
            path.encodedSegments {
                add(PercentEncoding.Path.encode("channelGroup"))
                add(PercentEncoding.SmithyLabel.encode(input.channelGroupName))
                add(PercentEncoding.Path.encode("channel"))
                add(PercentEncoding.SmithyLabel.encode(input.channelName))
                add(PercentEncoding.Path.encode("originEndpoint"))
                add(PercentEncoding.SmithyLabel.encode(input.originEndpointName))
                add(PercentEncoding.Path.encode("harvestJob"))
                add(PercentEncoding.SmithyLabel.encode(input.harvestJobName))
            }
        }
        return builder
    }
}

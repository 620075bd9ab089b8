/*
 * Builds the HTTP request for the reset-channel-state call. It sets only a POST method and a
 * five-segment path built from the two names; no body or headers are added here.
 */
package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.ResetChannelStateRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class ResetChannelStateOperationSerializer : HttpSerializer.NonStreaming<ResetChannelStateRequest> {
    override fun serialize(context: ExecutionContext, input: ResetChannelStateRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // Both checks throw IllegalArgumentException with the given message when a name is null.
        // They also let the names be used below as non-null strings.
        requireNotNull(input.channelGroupName) { "channelGroupName is bound to the URI and must not be null" }
        requireNotNull(input.channelName) { "channelName is bound to the URI and must not be null" }
        // Path is /channelGroup/{channelGroupName}/channel/{channelName}/reset. Labels use
        // SmithyLabel encoding, so reserved characters in names stay inside their own segment.
        builder.url.path.encodedSegments {
            // Fixed segments use path encoding and the two names use label encoding. For example,
            // group "g" and channel "c" give channelGroup/g/channel/c/reset.
            add(PercentEncoding.Path.encode("channelGroup"))
            add(PercentEncoding.SmithyLabel.encode(input.channelGroupName))
            add(PercentEncoding.Path.encode("channel"))
            add(PercentEncoding.SmithyLabel.encode(input.channelName))
            add(PercentEncoding.Path.encode("reset"))
        }
        return builder
    }
}

/*
 * Builds the HTTP DELETE request for DeleteOriginEndpoint by putting the request's three names
 * into the URL path; no body or headers are set.
 */
package aws.sdk.kotlin.services.mediapackagev2.transform

import aws.sdk.kotlin.services.mediapackagev2.model.DeleteOriginEndpointRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DeleteOriginEndpointOperationSerializer : HttpSerialize<DeleteOriginEndpointRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DeleteOriginEndpointRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url {
            // With channel group "g1", channel "c1" and endpoint "e1", the path becomes
            // "/channelGroup/g1/channel/c1/originEndpoint/e1". Each name is label-encoded so it
            // stays within its own segment.
            val segments = listOf(
                "channelGroup",
                input.channelGroupName.toString().encodeLabel(),
                "channel",
                input.channelName.toString().encodeLabel(),
                "originEndpoint",
                input.originEndpointName.toString().encodeLabel(),
            )
            path = segments.joinToString("/", prefix = "/")
        }
        return builder
    }
}

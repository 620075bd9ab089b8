/*
 * Builds the HTTP request for GetChannelGroup: a GET with no body whose URL path carries the
 * channel group name.
 */
package aws.sdk.kotlin.services.mediapackagev2.transform

import aws.sdk.kotlin.services.mediapackagev2.model.GetChannelGroupRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetChannelGroupOperationSerializer : HttpSerialize<GetChannelGroupRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetChannelGroupRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // The name is encoded as a path label so it stays one segment; e.g. "my group" becomes
            // "/channelGroup/my%20group".
            path = "/channelGroup/${input.channelGroupName.toString().encodeLabel()}"
        }
        return builder
    }
}

/*
 * Builds the HTTP GET request that lists channel groups: the path is always /channelGroup, and
 * paging values go only into the query string.
 */
package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.ListChannelGroupsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class ListChannelGroupsOperationSerializer : HttpSerializer.NonStreaming<ListChannelGroupsRequest> {
    override fun serialize(context: ExecutionContext, input: ListChannelGroupsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            path.encoded = "/channelGroup"
            // Values are given in decoded form with SmithyLabel encoding. A null maxResults or
            // nextToken leaves that parameter out, so maxResults = 50 with no token gives only
            // maxResults=50.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                if (input.maxResults != null) { add("maxResults", input.maxResults.toString()) }
                input.nextToken?.let { add("nextToken", it) }
            }
        }
        return builder
    }
}

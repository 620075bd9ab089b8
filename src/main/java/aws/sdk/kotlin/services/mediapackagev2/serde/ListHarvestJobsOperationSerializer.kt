/*
 * Builds the GET request for ListHarvestJobs with the path
 * channelGroup/{channelGroupName}/harvestJob. The optional filters and paging values go into the
 * query string, and each is added only when it is non-null. Argument checks run while the URL is
 * built, so a bad input throws IllegalArgumentException before the builder is returned.
 */
package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.ListHarvestJobsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class ListHarvestJobsOperationSerializer : HttpSerializer.NonStreaming<ListHarvestJobsRequest> {
    override fun serialize(context: ExecutionContext, input: ListHarvestJobsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // A null channelGroupName stops serialization here, before any path segment is added.
            require(input.channelGroupName != null) { "channelGroupName is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("channelGroup"))
                // channelGroupName label
                add(PercentEncoding.SmithyLabel.encode(input.channelGroupName))
                add(PercentEncoding.Path.encode("harvestJob"))
            }
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                // "" and "   " fail both checks before any query parameter is added; a null
                // filter passes and is left out of the query.
                require(input.channelName?.isBlank() != true) { "channelName is bound to the URI and must be a non-blank value" }
                require(input.originEndpointName?.isBlank() != true) { "originEndpointName is bound to the URI and must be a non-blank value" }

                // channelName query param
                input.channelName?.let {
                    add("channelName", it)
                }

                // maxResults query param
                input.maxResults?.let {
                    // Sent as a decimal string, so 25 becomes "25".
                    add("maxResults", it.toString())
                }

                // nextToken query param
                input.nextToken?.let {
                    add("nextToken", it)
                }

                // originEndpointName query param
                input.originEndpointName?.let {
                    add("originEndpointName", it)
                }

                // status query param
                input.status?.let {
                    // The status filter is sent under the key includeStatus, using the enum's
                    // value string, not its Kotlin name.
                    add("includeStatus", it.value)
                }
            }
        }

        // Only the method and URL are set; no headers or body are added for this GET.
        return builder
    }
}

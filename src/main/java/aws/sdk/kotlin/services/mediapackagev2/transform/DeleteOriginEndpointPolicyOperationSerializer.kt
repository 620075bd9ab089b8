/*
 * Builds the HTTP request that deletes an origin endpoint's policy. It starts a fresh builder,
 * sets the method to DELETE and builds the URL path from three input names. Each name is passed
 * through encodeLabel and placed between fixed segments; nothing else is set on the request.
 */
package aws.sdk.kotlin.services.mediapackagev2.transform

import aws.sdk.kotlin.services.mediapackagev2.model.DeleteOriginEndpointPolicyRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeleteOriginEndpointPolicyOperationSerializer : HttpSerialize<DeleteOriginEndpointPolicyRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DeleteOriginEndpointPolicyRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url {
            // Each name is encoded before joining, so a character inside a name is not read as
            // part of the path layout. For example, group "g1", channel "c1" and endpoint "e1"
            // give "/channelGroup/g1/channel/c1/originEndpoint/e1/policy".
            path = listOf("channelGroup", input.channelGroupName.toString().encodeLabel(), "channel", input.channelName.toString().encodeLabel(), "originEndpoint", input.originEndpointName.toString().encodeLabel(), "policy").joinToString(separator = "/", prefix = "/")
        }
        return builder
    }
}

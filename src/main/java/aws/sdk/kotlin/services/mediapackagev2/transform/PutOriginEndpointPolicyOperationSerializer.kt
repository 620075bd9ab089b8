/*
 * Builds the HTTP request for PutOriginEndpointPolicy: a POST whose path carries the three
 * resource names and whose JSON body holds the optional policy text. serialize sets the method and
 * URL, then delegates the body to serializePutOriginEndpointPolicyOperationBody and marks it as
 * JSON.
 */
package aws.sdk.kotlin.services.mediapackagev2.transform

import aws.sdk.kotlin.services.mediapackagev2.model.PutOriginEndpointPolicyRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class PutOriginEndpointPolicyOperationSerializer : HttpSerialize<PutOriginEndpointPolicyRequest> {
    override suspend fun serialize(
        context: ExecutionContext,
        input: PutOriginEndpointPolicyRequest
    ): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.POST
        builder.url {
            // Each name is label-encoded before it is inserted into the path. For example, group
            // g1, channel c1 and endpoint e1 give
            // /channelGroup/g1/channel/c1/originEndpoint/e1/policy.
            path = "/channelGroup/${input.channelGroupName.toString().encodeLabel()}/channel/${input.channelName.toString().encodeLabel()}/originEndpoint/${input.originEndpointName.toString().encodeLabel()}/policy"
        }

        builder.body = ByteArrayContent(serializePutOriginEndpointPolicyOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already on the builder and adds application/json
            // only when none is set.
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}

internal fun serializePutOriginEndpointPolicyOperationBody(
    context: ExecutionContext,
    input: PutOriginEndpointPolicyRequest
): ByteArray {
    val serializer = JsonSerializer()
    // The descriptors are rebuilt on every call. The JSON key is Policy, so a policy value P
    // serializes to {"Policy":"P"}.
    val POLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Policy"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(POLICY_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null policy writes no field, which leaves an empty JSON object as the body.
        input.policy?.let {     field(POLICY_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}

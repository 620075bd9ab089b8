/*
 * Builds the HTTP request for PutChannelPolicy: a PUT to
 * /channelGroup/{channelGroupName}/channel/{channelName}/policy with a JSON body holding the
 * Policy string. The operation serializer fills in the method, path and headers. It delegates the
 * body to serializePutChannelPolicyOperationBody and wraps the returned bytes as the request body.
 */
package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.PutChannelPolicyRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class PutChannelPolicyOperationSerializer : HttpSerializer.NonStreaming<PutChannelPolicyRequest> {
    override fun serialize(context: ExecutionContext, input: PutChannelPolicyRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        // Both names are path labels, so a null fails here with IllegalArgumentException before
        // any URL is built.
        require(input.channelGroupName != null) { "channelGroupName is bound to the URI and must not be null" }
        require(input.channelName != null) { "channelName is bound to the URI and must not be null" }
        builder.url {
            path.encodedSegments {
                add(PercentEncoding.Path.encode("channelGroup"))
                // Label values go through label encoding and literal segments through path
                // encoding; for group live and channel ch1 the path is
                // /channelGroup/live/channel/ch1/policy.
                add(PercentEncoding.SmithyLabel.encode(input.channelGroupName))
                add(PercentEncoding.Path.encode("channel"))
                add(PercentEncoding.SmithyLabel.encode(input.channelName))
                add(PercentEncoding.Path.encode("policy"))
            }
        }
        serializePutChannelPolicyOperationBody(context, input).also { bytes -> builder.body = HttpBody.fromBytes(bytes) }
        // setMissing keeps any Content-Type already present and sets application/json only when
        // the body is non-empty.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/json")
        return builder
    }
}

internal fun serializePutChannelPolicyOperationBody(context: ExecutionContext, input: PutChannelPolicyRequest): ByteArray {
    val serializer = JsonSerializer()
    val POLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Policy"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(POLICY_DESCRIPTOR)
    }
    // A null policy is skipped, leaving the object with no Policy member.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.policy?.let {field(POLICY_DESCRIPTOR, it)}
    }
    return serializer.toByteArray()
}

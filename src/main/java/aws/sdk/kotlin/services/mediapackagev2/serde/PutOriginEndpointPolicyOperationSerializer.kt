/*
 * Builds the HTTP request for PutOriginEndpointPolicy: a POST to
 * /channelGroup/{channelGroupName}/channel/{channelName}/originEndpoint/{originEndpointName}/policy
 * whose JSON body may hold CdnAuthConfiguration and Policy. The operation serializer checks the
 * three path labels and assembles the encoded path. It then takes the body bytes from the private
 * serializePutOriginEndpointPolicyOperationBody, which hands the nested struct to
 * serializeCdnAuthConfigurationDocument.
 */
package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.PutOriginEndpointPolicyRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class PutOriginEndpointPolicyOperationSerializer : HttpSerializer.NonStreaming<PutOriginEndpointPolicyRequest> {
    override fun serialize(context: ExecutionContext, input: PutOriginEndpointPolicyRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // All three labels must be non-null; the first null one throws IllegalArgumentException
        // and no request is built.
        require(input.channelGroupName != null) { "channelGroupName is bound to the URI and must not be null" }
        require(input.channelName != null) { "channelName is bound to the URI and must not be null" }
        require(input.originEndpointName != null) { "originEndpointName is bound to the URI and must not be null" }
        builder.url {
            path.encodedSegments {
                add(PercentEncoding.Path.encode("channelGroup"))
                add(PercentEncoding.SmithyLabel.encode(input.channelGroupName))
                add(PercentEncoding.Path.encode("channel"))
                add(PercentEncoding.SmithyLabel.encode(input.channelName))
                add(PercentEncoding.Path.encode("originEndpoint"))
                // Each label is encoded on its own, so names a, b and c give
                // /channelGroup/a/channel/b/originEndpoint/c/policy.
                add(PercentEncoding.SmithyLabel.encode(input.originEndpointName))
                add(PercentEncoding.Path.encode("policy"))
            }
        }
        // The body is always set from the serialized bytes, even when both members are null.
        serializePutOriginEndpointPolicyOperationBody(context, input).also { bytes -> builder.body = HttpBody.fromBytes(bytes) }
        // An existing Content-Type is left alone, and application/json is added only for a
        // non-empty body.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/json")
        return builder
    }
}

private fun serializePutOriginEndpointPolicyOperationBody(context: ExecutionContext, input: PutOriginEndpointPolicyRequest): ByteArray {
    val serializer = JsonSerializer()
    // The Struct kind marks this member as a nested object rather than a scalar.
    val CDNAUTHCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CdnAuthConfiguration"))
    val POLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Policy"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CDNAUTHCONFIGURATION_DESCRIPTOR)
        field(POLICY_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        val cdnAuthConfiguration = input.cdnAuthConfiguration
        if (cdnAuthConfiguration != null) {
            // serializeCdnAuthConfigurationDocument writes the nested configuration inside this
            // object under the CdnAuthConfiguration key.
            field(CDNAUTHCONFIGURATION_DESCRIPTOR, cdnAuthConfiguration, ::serializeCdnAuthConfigurationDocument)
        }
        val policy = input.policy
        // Null members are left out entirely, so when both are absent the body is an empty JSON
        // object.
        if (policy != null) {
            field(POLICY_DESCRIPTOR, policy)
        }
    }
    return serializer.toByteArray()
}

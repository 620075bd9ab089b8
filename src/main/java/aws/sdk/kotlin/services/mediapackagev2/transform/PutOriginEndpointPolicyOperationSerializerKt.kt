package aws.sdk.kotlin.services.mediapackagev2.transform

import aws.sdk.kotlin.services.mediapackagev2.model.PutOriginEndpointPolicyRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializePutOriginEndpointPolicyOperationBody(
    context: ExecutionContext,
    input: PutOriginEndpointPolicyRequest
): ByteArray {
    val serializer = JsonSerializer()
    // The JSON key is "Policy"; descriptors are rebuilt on every call.
    val POLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Policy"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(POLICY_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null policy is left out entirely, so the body becomes {} rather than carrying
        // "Policy": null.
        input.policy?.let {     field(POLICY_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}

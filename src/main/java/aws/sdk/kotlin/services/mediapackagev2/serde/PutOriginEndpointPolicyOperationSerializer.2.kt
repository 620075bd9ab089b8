package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.PutOriginEndpointPolicyRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Builds the JSON request body from cdnAuthConfiguration and policy; if both are null the result
 * is an empty JSON object.
 */
private fun serializePutOriginEndpointPolicyOperationBody(context: ExecutionContext, input: PutOriginEndpointPolicyRequest): ByteArray {
    val serializer = JsonSerializer()
    val CDNAUTHCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CdnAuthConfiguration"))
    val POLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Policy"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CDNAUTHCONFIGURATION_DESCRIPTOR)
        field(POLICY_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        val cdnAuthConfiguration = input.cdnAuthConfiguration
        // Null members are left out of the body entirely rather than written as JSON null.
        if (cdnAuthConfiguration != null) {
            field(CDNAUTHCONFIGURATION_DESCRIPTOR, cdnAuthConfiguration, ::serializeCdnAuthConfigurationDocument)
        }
        val policy = input.policy
        if (policy != null) {
            field(POLICY_DESCRIPTOR, policy)
        }
    }
    return serializer.toByteArray()
}

/*
 * Writes a ForceEndpointErrorConfiguration as a JSON object holding at most an
 * EndpointErrorConditions array. Each enum goes out as its value string, which is the same string
 * the matching deserializer passes back through EndpointErrorCondition.fromValue.
 */
package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.ForceEndpointErrorConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes one ForceEndpointErrorConfiguration as a JSON object.
 */
internal fun serializeForceEndpointErrorConfigurationDocument(serializer: Serializer, input: ForceEndpointErrorConfiguration) {
    val ENDPOINTERRORCONDITIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("EndpointErrorConditions"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENDPOINTERRORCONDITIONS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each condition is written by its wire string.
        if (input.endpointErrorConditions != null) {
            // A non-null but empty list still writes the key with an empty array, []; only a null
            // list leaves the key out.
            listField(ENDPOINTERRORCONDITIONS_DESCRIPTOR) {
                for (el0 in input.endpointErrorConditions) {
                    serializeString(el0.value)
                }
            }
        }
    }
}

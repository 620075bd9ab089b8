package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.EndpointErrorCondition
import aws.sdk.kotlin.services.mediapackagev2.model.ForceEndpointErrorConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one ForceEndpointErrorConfiguration object.
 */
internal fun deserializeForceEndpointErrorConfigurationDocument(deserializer: Deserializer): ForceEndpointErrorConfiguration {
    val builder = ForceEndpointErrorConfiguration.Builder()
    val ENDPOINTERRORCONDITIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("EndpointErrorConditions"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENDPOINTERRORCONDITIONS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // Each element is a string mapped through EndpointErrorCondition.fromValue.
                ENDPOINTERRORCONDITIONS_DESCRIPTOR.index -> builder.endpointErrorConditions = deserializer.deserializeList(ENDPOINTERRORCONDITIONS_DESCRIPTOR) {
                    val col0 = mutableListOf<EndpointErrorCondition>()
                    while (hasNextElement()) {
                        // Null elements are consumed and dropped, so the list can be shorter than
                        // the JSON array.
                        val el0 = if (nextHasValue()) { EndpointErrorCondition.fromValue(deserializeString()) } else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                // A null index ends the object. Keys with no descriptor here are skipped, so extra
                // keys do not fail parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}

package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.InputSwitchConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one InputSwitchConfiguration object.
 */
internal fun deserializeInputSwitchConfigurationDocument(deserializer: Deserializer): InputSwitchConfiguration {
    val builder = InputSwitchConfiguration.Builder()
    val MQCSINPUTSWITCHING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("MQCSInputSwitching"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MQCSINPUTSWITCHING_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The wire key keeps the uppercase "MQCS" spelling.
                MQCSINPUTSWITCHING_DESCRIPTOR.index -> builder.mqcsInputSwitching = deserializeBoolean()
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

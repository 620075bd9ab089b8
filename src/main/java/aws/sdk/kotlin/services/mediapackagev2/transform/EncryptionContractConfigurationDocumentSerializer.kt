/*
 * Writes an EncryptionContractConfiguration as a struct with two enum fields. The fields use the
 * same JsonSerialName keys that the matching deserializer looks for. Each field is written as its
 * enum's value string.
 */
package aws.sdk.kotlin.services.mediapackagev2.transform

import aws.sdk.kotlin.services.mediapackagev2.model.EncryptionContractConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeEncryptionContractConfigurationDocument(serializer: Serializer, input: EncryptionContractConfiguration) {
    val PRESETSPEKE20AUDIO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("PresetSpeke20Audio"))
    val PRESETSPEKE20VIDEO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("PresetSpeke20Video"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PRESETSPEKE20AUDIO_DESCRIPTOR)
        field(PRESETSPEKE20VIDEO_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null field is left out of the output altogether rather than written as null, so a
        // struct with both fields null has no members.
        input.presetSpeke20Audio?.let { field(PRESETSPEKE20AUDIO_DESCRIPTOR, it.value) }
        input.presetSpeke20Video?.let { field(PRESETSPEKE20VIDEO_DESCRIPTOR, it.value) }
    }
}

/*
 * Reads an EncryptionContractConfiguration object field by field into a builder. Two enum fields
 * are registered in an object descriptor, and the loop matches each incoming field's index against
 * them. Matching values are read as strings and converted with fromValue. The loop stops when no
 * field remains.
 */
package aws.sdk.kotlin.services.mediapackagev2.transform

import aws.sdk.kotlin.services.mediapackagev2.model.EncryptionContractConfiguration
import aws.sdk.kotlin.services.mediapackagev2.model.PresetSpeke20Audio
import aws.sdk.kotlin.services.mediapackagev2.model.PresetSpeke20Video
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeEncryptionContractConfigurationDocument(deserializer: Deserializer): EncryptionContractConfiguration {
    val builder = EncryptionContractConfiguration.Builder()
    val PRESETSPEKE20AUDIO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("PresetSpeke20Audio"))
    val PRESETSPEKE20VIDEO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("PresetSpeke20Video"))
    // Registering both descriptors gives each field its index, and findNextFieldIndex reports a
    // field by that index.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PRESETSPEKE20AUDIO_DESCRIPTOR)
        field(PRESETSPEKE20VIDEO_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when(findNextFieldIndex()) {
                PRESETSPEKE20AUDIO_DESCRIPTOR.index -> builder.presetSpeke20Audio = PresetSpeke20Audio.fromValue(deserializeString())
                PRESETSPEKE20VIDEO_DESCRIPTOR.index -> builder.presetSpeke20Video = PresetSpeke20Video.fromValue(deserializeString())
                // A null index means the object has no more fields. Any field that matches neither
                // descriptor is skipped, so extra keys in the input do not stop the read.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // A field missing from the input is never assigned, so it keeps the builder's default when
    // built.
    return builder.build()
}

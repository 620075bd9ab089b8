package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.CdnAuthConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one CdnAuthConfiguration object. Keys may come in any order, and an absent key leaves its
 * builder property unset.
 */
internal fun deserializeCdnAuthConfigurationDocument(deserializer: Deserializer): CdnAuthConfiguration {
    val builder = CdnAuthConfiguration.Builder()
    val CDNIDENTIFIERSECRETARNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("CdnIdentifierSecretArns"))
    val SECRETSROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SecretsRoleArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CDNIDENTIFIERSECRETARNS_DESCRIPTOR)
        field(SECRETSROLEARN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                CDNIDENTIFIERSECRETARNS_DESCRIPTOR.index -> builder.cdnIdentifierSecretArns = deserializer.deserializeList(CDNIDENTIFIERSECRETARNS_DESCRIPTOR) {
                    val col0 = mutableListOf<kotlin.String>()
                    while (hasNextElement()) {
                        // Null elements are consumed and dropped, so the list can be shorter than
                        // the JSON array.
                        val el0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                SECRETSROLEARN_DESCRIPTOR.index -> builder.secretsRoleArn = deserializeString()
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

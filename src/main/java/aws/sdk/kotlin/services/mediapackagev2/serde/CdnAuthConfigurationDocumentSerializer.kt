package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.CdnAuthConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes one CdnAuthConfiguration as a JSON object. Null members are left out rather than
 * written as JSON null.
 */
internal fun serializeCdnAuthConfigurationDocument(serializer: Serializer, input: CdnAuthConfiguration) {
    val CDNIDENTIFIERSECRETARNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("CdnIdentifierSecretArns"))
    val SECRETSROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SecretsRoleArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CDNIDENTIFIERSECRETARNS_DESCRIPTOR)
        field(SECRETSROLEARN_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null list leaves the key out; an empty list is written as [].
        if (input.cdnIdentifierSecretArns != null) {
            listField(CDNIDENTIFIERSECRETARNS_DESCRIPTOR) {
                for (el0 in input.cdnIdentifierSecretArns) {
                    serializeString(el0)
                }
            }
        }
        input.secretsRoleArn?.let { field(SECRETSROLEARN_DESCRIPTOR, it) }
    }
}

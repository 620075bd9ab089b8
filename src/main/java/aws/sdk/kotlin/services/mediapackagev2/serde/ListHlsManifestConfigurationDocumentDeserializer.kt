/*
 * Maps one JSON object onto a ListHlsManifestConfiguration builder. ChildManifestName,
 * ManifestName and Url are each read as strings, and other keys are skipped. correctErrors runs
 * before build.
 */
package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.ListHlsManifestConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeListHlsManifestConfigurationDocument(deserializer: Deserializer): ListHlsManifestConfiguration {
    val builder = ListHlsManifestConfiguration.Builder()
    val childManifestNameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ChildManifestName"))
    val manifestNameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ManifestName"))
    val urlDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Url"))
    val descriptor = SdkObjectDescriptor.build {
        field(childManifestNameDescriptor)
        field(manifestNameDescriptor)
        field(urlDescriptor)
    }

    // The loop exits only when findNextFieldIndex returns null at the end of the object. If a key
    // appears twice, the last value read wins because each one overwrites the builder property.
    deserializer.deserializeStruct(descriptor) {
        loop@while (true) {
            when(findNextFieldIndex()) {
                // A key that is absent leaves its builder property unset rather than failing.
                childManifestNameDescriptor.index -> builder.childManifestName = deserializeString()
                manifestNameDescriptor.index -> builder.manifestName = deserializeString()
                urlDescriptor.index -> builder.url = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Called once every key has been consumed, so it acts on the complete set of fields that were
    // read.
    builder.correctErrors()
    return builder.build()
}

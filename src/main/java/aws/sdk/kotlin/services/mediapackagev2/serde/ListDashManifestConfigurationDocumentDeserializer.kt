/*
 * Reads one JSON object into a ListDashManifestConfiguration. The ManifestName and Url keys are
 * copied as strings into a builder, and any other key is skipped. The builder then gets
 * correctErrors and build, in that order.
 */
package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.ListDashManifestConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeListDashManifestConfigurationDocument(deserializer: Deserializer): ListDashManifestConfiguration {
    val builder = ListDashManifestConfiguration.Builder()
    val manifestNameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ManifestName"))
    val urlDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Url"))
    val descriptor = SdkObjectDescriptor.build {
        field(manifestNameDescriptor)
        field(urlDescriptor)
    }

    deserializer.deserializeStruct(descriptor) {
        // findNextFieldIndex gives null once the object's closing brace is reached, and that is
        // the only exit from the loop. Keys with no descriptor go through skipValue, which
        // consumes their whole value so the next lookup starts at a key.
        loop@while (true) {
            when(findNextFieldIndex()) {
                manifestNameDescriptor.index -> builder.manifestName = deserializeString()
                urlDescriptor.index -> builder.url = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Runs only after the whole object has been consumed, so it sees every field that was present.
    builder.correctErrors()
    return builder.build()
}

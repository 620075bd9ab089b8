/*
 * Builds an IngestEndpoint from a JSON object by reading its Id and Url strings as they arrive and
 * skipping every other key. Both values are stored as given; the Url is not parsed or checked.
 */
package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.IngestEndpoint
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one ingest endpoint of a channel.
 */
internal fun deserializeIngestEndpointDocument(deserializer: Deserializer): IngestEndpoint {
    val builder = IngestEndpoint.Builder()
    // Only these two names are registered, so they are the only keys findNextFieldIndex can report
    // as matches.
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Id"))
    val URL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Url"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ID_DESCRIPTOR)
        field(URL_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                URL_DESCRIPTOR.index -> builder.url = deserializeString()
                // A null index ends the object. Keys with no descriptor here are skipped, so extra
                // keys do not fail parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // If Id appears twice, the later value has overwritten the earlier one by this point.
    builder.correctErrors()
    return builder.build()
}

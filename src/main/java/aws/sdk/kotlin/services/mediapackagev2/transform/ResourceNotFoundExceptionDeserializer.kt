/*
 * Rebuilds a ResourceNotFoundException from a restJson1 error body; the PutOriginEndpointPolicy
 * error path uses it for that error code. The class reads the whole response body. When bytes are
 * present, it hands them to deserializeResourceNotFoundExceptionError, which fills the builder
 * field by field before build() is called.
 */
package aws.sdk.kotlin.services.mediapackagev2.transform

import aws.sdk.kotlin.services.mediapackagev2.model.ResourceNotFoundException
import aws.sdk.kotlin.services.mediapackagev2.model.ResourceTypeNotFound
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class ResourceNotFoundExceptionDeserializer : HttpDeserialize<ResourceNotFoundException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ResourceNotFoundException {
        val builder = ResourceNotFoundException.Builder()
        // With no body, the builder is built untouched, so message and resourceTypeNotFound are
        // never assigned.
        response.body.readAll()?.let { deserializeResourceNotFoundExceptionError(builder, it) }
        return builder.build()
    }
}

internal fun deserializeResourceNotFoundExceptionError(builder: ResourceNotFoundException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    // ResourceTypeNotFound is declared as an enum field but is read as a string and converted
    // afterwards with fromValue.
    val RESOURCETYPENOTFOUND_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ResourceTypeNotFound"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
        field(RESOURCETYPENOTFOUND_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Each pass handles one key. A known index assigns its builder field, null ends the
            // object, and any other index is discarded with skipValue so that parsing can continue
            // past unknown keys.
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                // A repeated key overwrites the earlier value, since each match assigns straight
                // to the builder.
                RESOURCETYPENOTFOUND_DESCRIPTOR.index -> builder.resourceTypeNotFound = ResourceTypeNotFound.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

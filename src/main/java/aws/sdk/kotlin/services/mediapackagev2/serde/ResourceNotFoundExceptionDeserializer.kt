/*
 * Turns an error response into a ResourceNotFoundException. deserialize creates a builder and,
 * only when there is a body, passes it to the internal helper, which reads the JSON members
 * Message and ResourceTypeNotFound into it. The builder is then corrected and built, so a response
 * without a body still yields an exception object.
 */
package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.ResourceNotFoundException
import aws.sdk.kotlin.services.mediapackagev2.model.ResourceTypeNotFound
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public class ResourceNotFoundExceptionDeserializer : HttpDeserializer.NonStreaming<ResourceNotFoundException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ResourceNotFoundException {
        val builder = ResourceNotFoundException.Builder()

        // A null payload skips parsing entirely, leaving message and resourceTypeNotFound at
        // whatever the builder starts with.
        if (payload != null) {
            deserializeResourceNotFoundExceptionError(builder, payload)
        }

        // correctErrors runs after parsing and before build, so it sees exactly the members the
        // body did not supply.
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * The descriptors are rebuilt on each call. Their order inside OBJ_DESCRIPTOR sets the indexes
 * that findNextFieldIndex returns for the when branches.
 */
internal fun deserializeResourceNotFoundExceptionError(builder: ResourceNotFoundException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val RESOURCETYPENOTFOUND_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ResourceTypeNotFound"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
        field(RESOURCETYPENOTFOUND_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // A null index means the object has ended and stops the loop. Any other unmatched key
            // is passed over with skipValue, so extra members in the body do not break parsing.
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                // The enum is read as a plain string and then mapped by
                // ResourceTypeNotFound.fromValue.
                RESOURCETYPENOTFOUND_DESCRIPTOR.index -> builder.resourceTypeNotFound = deserializeString().let { ResourceTypeNotFound.fromValue(it) }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

/*
 * Turns a throttling error response into a ThrottlingException. deserialize makes a builder and
 * hands it, with the raw payload, to deserializeThrottlingExceptionError. That function parses the
 * bytes as JSON and fills only message. correctErrors and build then run on the same builder.
 * ErrorMappingTest expects the Message text of an error body to become the thrown exception's
 * message.
 */
package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.ThrottlingException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class ThrottlingExceptionDeserializer : HttpDeserializer.NonStreaming<ThrottlingException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ThrottlingException {
        val builder = ThrottlingException.Builder()

        // With no payload, the exception is built without a message.
        if (payload != null) {
            deserializeThrottlingExceptionError(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

/**
 * The builder belongs to the caller, so this only sets message on it and leaves build to
 * deserialize. It makes its own JsonDeserializer over payload on each call.
 */
internal fun deserializeThrottlingExceptionError(builder: ThrottlingException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Unknown fields are skipped and a null index ends the object.
            when (findNextFieldIndex()) {
                // A repeated Message key assigns again, so the last value wins.
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

/*
 * Turns the HTTP response of a list-channels call into a ListChannelsResponse, or into a thrown
 * exception. deserialize checks the status first, and any failure goes to throwListChannelsError,
 * which reads the restJson1 error code and hands the call to the matching exception deserializer.
 * A successful body is parsed by deserializeListChannelsOperationBody, which fills the builder's
 * items and nextToken from the JSON fields. After that, correctErrors and build produce the
 * result, and a null payload skips the body parsing step.
 */
package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.ChannelListConfiguration
import aws.sdk.kotlin.services.mediapackagev2.model.ListChannelsResponse
import aws.sdk.kotlin.services.mediapackagev2.model.MediaPackageV2Exception
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class ListChannelsOperationDeserializer : HttpDeserializer.NonStreaming<ListChannelsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListChannelsResponse {
        // Any non-success status ends here, because throwListChannelsError returns Nothing, so the
        // builder below is reached only for successful responses.
        if (!call.response.status.isSuccess()) throwListChannelsError(context, call, payload)
        val builder = ListChannelsResponse.Builder()
        // A null payload leaves items and nextToken unset on the builder.
        if (payload != null) {
            deserializeListChannelsOperationBody(builder, payload)
        }
        // correctErrors runs after any body parsing and before build, for bodies that were parsed
        // and for bodies that were absent.
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwListChannelsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is reattached to a copy of the response, so the exception deserializers and
    // setAseErrorMetadata receive a call that carries the payload bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the headers or body can't be parsed as a restJson1 error, a generic
    // MediaPackageV2Exception wrapping the parse failure is thrown, with metadata from the
    // response and no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch(ex: Exception) {
        val exception = MediaPackageV2Exception("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(exception, wrappedCall.response, null)
        throw exception
    }
    // The parsed error code picks the exception type. For example, "ValidationException" goes to
    // ValidationExceptionDeserializer, while any unlisted code yields a plain
    // MediaPackageV2Exception carrying only the parsed message.
    val parsedException = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> MediaPackageV2Exception(errorDetails.message)
    }
    // Metadata, including the parsed error details, is set on whichever exception was chosen
    // before it is thrown, so this function never returns normally.
    setAseErrorMetadata(parsedException, wrappedResponse, errorDetails)
    throw parsedException
}

internal fun deserializeListChannelsOperationBody(builder: ListChannelsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptors map the JSON keys "Items" and "NextToken" to field indices, and they are
    // rebuilt on each call.
    val ITEMS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Items"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ITEMS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are read in whatever order they arrive until findNextFieldIndex returns null at
        // the end of the object. Unknown keys are skipped, and a repeated key overwrites the
        // earlier value.
        loop@while(true) {
            when(findNextFieldIndex()) {
                ITEMS_DESCRIPTOR.index -> builder.items = deserializer.deserializeList(ITEMS_DESCRIPTOR) {
                    val col0 = mutableListOf<ChannelListConfiguration>()
                    while (hasNextElement()) {
                        // JSON null entries are consumed and then dropped, so an Items array of
                        // [A, null, B] yields a two-element list.
                        val el0 = if (nextHasValue()) {
                            deserializeChannelListConfigurationDocument(deserializer)
                        } else {
                            deserializeNull()
                            null
                        }
                        if (el0 != null) { col0.add(el0) }
                    }
                    col0
                }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

/*
 * Turns an HTTP response for listing channel groups into a ListChannelGroupsResponse or a thrown
 * exception. deserialize sends non-success statuses to throwListChannelGroupsError. Otherwise it
 * hands the JSON body to deserializeListChannelGroupsOperationBody, which fills the shared builder
 * with the page of items and the NextToken. Error handling recognises four codes and maps anything
 * else to a generic MediaPackageV2Exception.
 */
package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.ChannelGroupListConfiguration
import aws.sdk.kotlin.services.mediapackagev2.model.ListChannelGroupsResponse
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

internal class ListChannelGroupsOperationDeserializer : HttpDeserializer.NonStreaming<ListChannelGroupsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListChannelGroupsResponse {
        val response = call.response
        // The error function has return type Nothing, so execution stops here for any non-success
        // status.
        if (!response.status.isSuccess()) throwListChannelGroupsError(context, call, payload)

        val builder = ListChannelGroupsResponse.Builder()
        if (payload != null) {
            deserializeListChannelGroupsOperationBody(builder, payload)
        }
        // correctErrors runs here because the body reader does not call it itself; a null payload
        // reaches this point with nothing set.
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwListChannelGroupsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response is rebuilt around the already-read payload so each error deserializer can read
    // the bytes again through wrappedCall.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch(ex: Exception) {
        // A parse failure keeps the original exception as the cause and sets metadata without
        // error details; wrappedCall.response is the same wrappedResponse built above.
        val exception = MediaPackageV2Exception("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(exception, wrappedCall.response, null)
        throw exception
    }
    // Only the four listed codes get typed exceptions here. Every other code, including
    // ConflictException, which the create operation maps, becomes a generic
    // MediaPackageV2Exception with the parsed message.
    val parsedException = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> MediaPackageV2Exception(errorDetails.message)
    }
    setAseErrorMetadata(parsedException, wrappedResponse, errorDetails)
    throw parsedException
}

internal fun deserializeListChannelGroupsOperationBody(builder: ListChannelGroupsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ITEMS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Items"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ITEMS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when(findNextFieldIndex()) {
                ITEMS_DESCRIPTOR.index -> builder.items = deserializer.deserializeList(ITEMS_DESCRIPTOR) {
                    val col0 = mutableListOf<ChannelGroupListConfiguration>()
                    while (hasNextElement()) {
                        // A JSON null element is consumed as null and then filtered out at the add
                        // step, so [x, null, y] yields a two-item list.
                        val el0 = if (nextHasValue()) {
                            deserializeChannelGroupListConfigurationDocument(deserializer)
                        } else {
                            deserializeNull()
                            null
                        }
                        if (el0 != null) { col0.add(el0) }
                    }
                    col0
                }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                // A null index means the object has no more keys. Keys without a descriptor are
                // skipped rather than failing the parse.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

/*
 * Turns the HTTP response of an update-channel call into an UpdateChannelResponse, or throws.
 * deserialize checks the status first. A failed call goes to throwUpdateChannelError, which reads
 * the error code and hands the payload to the matching error deserializer. A successful payload is
 * parsed by deserializeUpdateChannelOperationBody into the response builder, and the builder then
 * goes through correctErrors and build. The body parser declares one descriptor per expected
 * member and reads fields in whatever order they arrive, skipping any it does not know.
 */
package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.IngestEndpoint
import aws.sdk.kotlin.services.mediapackagev2.model.InputType
import aws.sdk.kotlin.services.mediapackagev2.model.MediaPackageV2Exception
import aws.sdk.kotlin.services.mediapackagev2.model.UpdateChannelResponse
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
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

class UpdateChannelOperationDeserializer : HttpDeserializer.NonStreaming<UpdateChannelResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateChannelResponse {
        val response = call.response
        // throwUpdateChannelError returns Nothing, so on a non-success status none of the code
        // below runs.
        if (!response.status.isSuccess()) throwUpdateChannelError(context, call, payload)
        val builder = UpdateChannelResponse.Builder()
        
        // Only the next line is conditional: with a null payload every field stays unset, and
        // correctErrors and build still run.
        if (payload != null)
        deserializeUpdateChannelOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwUpdateChannelError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The copied call carries the already-read payload as its response body, so each error
    // deserializer and setAseErrorMetadata see the same bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error envelope itself cannot be parsed, a generic exception wrapping the cause is
    // thrown, with metadata but no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = MediaPackageV2Exception("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }
    
    // The code picks the exception type: "ConflictException" goes to
    // ConflictExceptionDeserializer. An unlisted code such as "Foo" becomes a plain
    // MediaPackageV2Exception with the parsed message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> MediaPackageV2Exception(errorDetails.message)
    }
    
    // Metadata from the response and the parsed error details is attached to whichever exception
    // was chosen, just before it is thrown.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeUpdateChannelOperationBody(builder: UpdateChannelResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    
    //declare all possible members in a deserialization descriptor
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Arn"))
    val CHANNELGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ChannelGroupName"))
    val CHANNELNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ChannelName"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreatedAt"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val ETAG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ETag"))
    val INGESTENDPOINTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("IngestEndpoints"))
    val INPUTSWITCHCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("InputSwitchConfiguration"))
    val INPUTTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("InputType"))
    val MODIFIEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("ModifiedAt"))
    val OUTPUTHEADERCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("OutputHeaderConfiguration"))
    // JSON names are matched exactly, so this member is read from a lowercase "tags" key, unlike
    // the capitalised keys above.
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    // The builder gives each descriptor an index, and findNextFieldIndex below reports the
    // incoming key as one of these indices.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CHANNELGROUPNAME_DESCRIPTOR)
        field(CHANNELNAME_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(ETAG_DESCRIPTOR)
        field(INGESTENDPOINTS_DESCRIPTOR)
        field(INPUTSWITCHCONFIGURATION_DESCRIPTOR)
        field(INPUTTYPE_DESCRIPTOR)
        field(MODIFIEDAT_DESCRIPTOR)
        field(OUTPUTHEADERCONFIGURATION_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }
    
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop leaves only through the null branch, which marks the end of the object.
        while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                CHANNELGROUPNAME_DESCRIPTOR.index -> builder.channelGroupName = deserializeString()
                CHANNELNAME_DESCRIPTOR.index -> builder.channelName = deserializeString()
                // Timestamps arrive as numeric epoch seconds, so a value of 1.5 means one and a
                // half seconds after the epoch.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                ETAG_DESCRIPTOR.index -> builder.eTag = deserializeString()
                INGESTENDPOINTS_DESCRIPTOR.index -> builder.ingestEndpoints = deserializer.deserializeList(INGESTENDPOINTS_DESCRIPTOR) {
                    val col0 = mutableListOf<IngestEndpoint>()
                    while (hasNextElement()) {
                        // Null list elements are consumed and dropped, so [a, null, b] yields a
                        // two-element list.
                        val el0 = if (nextHasValue()) { deserializeIngestEndpointDocument(deserializer) } else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                INPUTSWITCHCONFIGURATION_DESCRIPTOR.index -> builder.inputSwitchConfiguration = deserializeInputSwitchConfigurationDocument(deserializer)
                // The enum is read as a string and mapped through InputType.fromValue.
                INPUTTYPE_DESCRIPTOR.index -> builder.inputType = InputType.fromValue(deserializeString())
                MODIFIEDAT_DESCRIPTOR.index -> builder.modifiedAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                OUTPUTHEADERCONFIGURATION_DESCRIPTOR.index -> builder.outputHeaderConfiguration = deserializeOutputHeaderConfigurationDocument(deserializer)
                // Tags are rebuilt into a new map, so a repeated key keeps its last value.
                TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                    val col1 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val key1 = key()
                        // An entry whose value is null is consumed and left out of the map.
                        val value1 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                        col1[key1] = value1
                    }
                    col1
                }
                // Any key without a descriptor falls to skipValue, which consumes its value whole
                // so parsing continues at the next key.
                null -> break // find next field was null (end of struct)
                else -> skipValue()
            }
        }
    }
}

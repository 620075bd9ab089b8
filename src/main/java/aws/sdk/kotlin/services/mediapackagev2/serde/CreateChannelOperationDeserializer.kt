/*
 * Turns the HTTP response of a create-channel call into either a CreateChannelResponse or a thrown
 * exception. The deserializer class checks the status first and hands any non-success response to
 * throwCreateChannelError. That function reads the error code and picks the matching exception
 * deserializer. On success, deserializeCreateChannelOperationBody reads the JSON body field by
 * field into a builder, and the builder is then built into the result.
 */
package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.CreateChannelResponse
import aws.sdk.kotlin.services.mediapackagev2.model.IngestEndpoint
import aws.sdk.kotlin.services.mediapackagev2.model.InputType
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
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

class CreateChannelOperationDeserializer : HttpDeserializer.NonStreaming<CreateChannelResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateChannelResponse {
        val response = call.response
        // throwCreateChannelError returns Nothing, so for a non-success status no builder is
        // created and control never reaches the lines below.
        if (!response.status.isSuccess()) throwCreateChannelError(context, call, payload)

        val builder = CreateChannelResponse.Builder()
        // A null payload skips parsing and leaves every builder field unset; a response is still
        // built.
        if (payload != null) {
            deserializeCreateChannelOperationBody(builder, payload)
        }
        // correctErrors is called on every success path, including the null-payload case, and
        // always before build.
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwCreateChannelError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload bytes are attached to a copy of the response, and each exception deserializer
    // below gets this wrapped call so it can read the same body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // Error code and message come from the response headers and payload together; any failure
    // while reading them falls into the catch below.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(
            call.response.headers,
            payload,
        )
    } catch (ex: Exception) {
        // A parse failure becomes a generic service exception that keeps the original as its
        // cause, with metadata set from the response and no error details.
        val exception = MediaPackageV2Exception(
            "Failed to parse response as 'restJson1' error",
            ex,
        )
        setAseErrorMetadata(exception, wrappedCall.response, null)
        throw exception
    }

    // The parsed code selects the exception type; for example "ThrottlingException" goes to
    // ThrottlingExceptionDeserializer. Any code not listed, including an unrecognized one, becomes
    // a plain MediaPackageV2Exception carrying the parsed message.
    val ex = when (errorDetails.code) {
        "ServiceQuotaExceededException" -> {
            ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        }

        "ThrottlingException" -> {
            ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        }

        "AccessDeniedException" -> {
            AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        }

        "InternalServerException" -> {
            InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        }

        "ValidationException" -> {
            ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        }

        "ConflictException" -> {
            ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        }

        "ResourceNotFoundException" -> {
            ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        }

        else -> MediaPackageV2Exception(errorDetails.message)
    }

    // Response and error-detail metadata are attached to whichever exception was chosen before it
    // is thrown.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeCreateChannelOperationBody(builder: CreateChannelResponse.Builder, payload: ByteArray) {
        // Each descriptor pairs a response field with its JSON key and kind; the object descriptor
        // registers them so findNextFieldIndex can map keys to these indexes.
        val deserializer = JsonDeserializer(payload)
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
        val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Tags"))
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
            loop@ while (true) {
                // findNextFieldIndex yields the index of the next known key. It returns null at
                // the end of the object, which exits the loop. Keys with no descriptor fall to
                // skipValue, so their values are consumed and parsing goes on.
                when (findNextFieldIndex()) {
                    ARN_DESCRIPTOR.index ->  {
                        builder.arn = deserializeString()
                    }
                    CHANNELGROUPNAME_DESCRIPTOR.index ->  {
                        builder.channelGroupName = deserializeString()
                    }
                    CHANNELNAME_DESCRIPTOR.index ->  {
                        builder.channelName = deserializeString()
                    }
                    CREATEDAT_DESCRIPTOR.index ->  {
                        // CreatedAt and ModifiedAt are read as numeric epoch seconds, not as
                        // formatted date strings.
                        builder.createdAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                    }
                    DESCRIPTION_DESCRIPTOR.index ->  {
                        builder.description = deserializeString()
                    }
                    ETAG_DESCRIPTOR.index ->  {
                        builder.eTag = deserializeString()
                    }
                    INGESTENDPOINTS_DESCRIPTOR.index ->  {
                        // Null entries in the array are consumed and dropped, so an array of an
                        // endpoint, a null and another endpoint yields a list of two. Each
                        // non-null element is parsed by deserializeIngestEndpointDocument using
                        // the same deserializer.
                        val col0 = mutableListOf<IngestEndpoint>()
                        deserializer.deserializeList(INGESTENDPOINTS_DESCRIPTOR) {
                            while (hasNextElement()) {
                                // null elements are skipped
                                val el0 = if (nextHasValue()) { deserializeIngestEndpointDocument(deserializer) } else { deserializeNull(); continue }
                                col0.add(el0)
                            }
                        }
                        // The list is assigned even when the array is empty, so an empty array
                        // gives an empty list rather than leaving the field unset.
                        builder.ingestEndpoints = col0
                    }
                    INPUTSWITCHCONFIGURATION_DESCRIPTOR.index ->  {
                        // The nested object is read by deserializeInputSwitchConfigurationDocument
                        // from the shared deserializer, which is positioned at this field's value.
                        builder.inputSwitchConfiguration = deserializeInputSwitchConfigurationDocument(deserializer)
                    }
                    INPUTTYPE_DESCRIPTOR.index ->  {
                        // The raw string is read first and then converted to the InputType enum by
                        // InputType.fromValue.
                        builder.inputType = deserializeString().let { InputType.fromValue(it) }
                    }
                    MODIFIEDAT_DESCRIPTOR.index ->  {
                        builder.modifiedAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                    }
                    OUTPUTHEADERCONFIGURATION_DESCRIPTOR.index ->  {
                        builder.outputHeaderConfiguration = deserializeOutputHeaderConfigurationDocument(deserializer)
                    }
                    TAGS_DESCRIPTOR.index ->  {
                        // Entries whose value is null are skipped. A repeated key overwrites the
                        // earlier entry, so the last value seen wins.
                        val map1 = mutableMapOf<kotlin.String, kotlin.String>()
                        deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                            while (hasNextEntry()) {
                                val key = key()
                                // entries with null values are skipped
                                val value = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                                map1[key] = value
                            }
                        }
                        // The map is assigned only after the whole object has been read, and an
                        // empty object still yields an empty map.
                        builder.tags = map1
                    }
                    // Null means there are no more fields, which is the only way out of the
                    // otherwise endless loop.
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
    }

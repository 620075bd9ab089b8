/*
 * Turns an HTTP response for creating a channel group into a CreateChannelGroupResponse or a
 * thrown exception. The deserialize method checks the status first. A non-success status goes to
 * throwCreateChannelGroupError, which never returns. A success status has its JSON body copied
 * field by field into a builder by deserializeCreateChannelGroupOperationBody. The error path
 * parses the error code from headers and payload, picks a typed exception deserializer by that
 * code, attaches response metadata and throws. The builder is shared between deserialize and the
 * body reader, and correctErrors runs only after the body has been read.
 */
package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.CreateChannelGroupResponse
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
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

internal class CreateChannelGroupOperationDeserializer : HttpDeserializer.NonStreaming<CreateChannelGroupResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateChannelGroupResponse {
        val response = call.response
        // throwCreateChannelGroupError has return type Nothing, so a failed status never reaches
        // the builder below.
        if (!response.status.isSuccess()) throwCreateChannelGroupError(context, call, payload)

        val builder = CreateChannelGroupResponse.Builder()
        // A null payload skips body parsing, but correctErrors and build still run on the
        // untouched builder.
        if (payload != null) {
            deserializeCreateChannelGroupOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Never returns normally: every path ends in a throw, either of a parse failure or of the
 * exception chosen by error code.
 */
internal fun throwCreateChannelGroupError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload has already been read off the wire, so the call is rebuilt around those bytes
    // and each error deserializer reads the wrapped copy.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // Error details come from the original headers and the payload bytes. If they cannot be
    // parsed, the cause is wrapped in a generic MediaPackageV2Exception that gets metadata from
    // the wrapped response but no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = MediaPackageV2Exception("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedResponse, null)
        throw e
    }

    // Each of the seven listed codes goes to its own deserializer with the wrapped call and the
    // same payload; any other code becomes a generic MediaPackageV2Exception carrying only the
    // parsed message.
    val exception = when (errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> MediaPackageV2Exception(errorDetails.message)
    }
    // Metadata is set after the exception is built, so typed and generic exceptions alike carry
    // the wrapped response and the parsed error details.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)

    throw exception
}

/**
 * Fills the builder passed in by deserialize but does not call correctErrors or build, so the
 * caller must do both after this returns.
 */
internal fun deserializeCreateChannelGroupOperationBody(builder: CreateChannelGroupResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Arn"))
    val CHANNELGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ChannelGroupName"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreatedAt"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val EGRESSDOMAIN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EgressDomain"))
    val MODIFIEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("ModifiedAt"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Tags"))

    // The loop dispatches on whatever index findNextFieldIndex returns, so the field order in this
    // descriptor does not constrain key order in the payload.
    deserializer.deserializeStruct(SdkObjectDescriptor.Builder().apply {
        field(ARN_DESCRIPTOR)
        field(CHANNELGROUPNAME_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(EGRESSDOMAIN_DESCRIPTOR)
        field(MODIFIEDAT_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }.build()) {
        while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                CHANNELGROUPNAME_DESCRIPTOR.index -> builder.channelGroupName = deserializeString()
                // The timestamp is read as a string token and converted with
                // Instant.fromEpochSeconds, so CreatedAt is expected in epoch-seconds form;
                // ModifiedAt below is read the same way.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = Instant.fromEpochSeconds(deserializeString())
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                EGRESSDOMAIN_DESCRIPTOR.index -> builder.egressDomain = deserializeString()
                MODIFIEDAT_DESCRIPTOR.index -> builder.modifiedAt = Instant.fromEpochSeconds(deserializeString())
                TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                    // LinkedHashMap keeps tags in payload order. A repeated key overwrites the
                    // earlier value, so {"a":"1","a":"2"} yields a=2.
                    val map0 = LinkedHashMap<String, String>()
                    while (hasNextEntry()) {
                        val k0 = key()
                        // entries with a null value are consumed and dropped
                        if (nextHasValue()) {
                            val v0 = deserializeString()
                            map0[k0] = v0
                        } else {
                            deserializeNull()
                        }
                    }
                    map0
                }
                // A null index means no keys remain, which ends the loop. Unrecognised keys fall
                // to skipValue so they do not stop parsing.
                null -> break
                else -> skipValue()
            }
        }
    }
}

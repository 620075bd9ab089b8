/*
 * Turns a GetChannelGroup HTTP response into either a filled response builder or a thrown
 * exception. The body function walks the JSON object key by key, matches each key against a field
 * descriptor and writes the value into the builder, skipping keys it does not know. The error
 * function reads the body once, parses the error code, picks a matching typed exception and throws
 * it with the response metadata attached.
 */
package aws.sdk.kotlin.services.mediapackagev2.transform

import aws.sdk.kotlin.services.mediapackagev2.model.GetChannelGroupResponse
import aws.sdk.kotlin.services.mediapackagev2.model.MediaPackageV2Exception
import aws.smithy.kotlin.runtime.awsprotocol.AwsErrorDetails
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Fields absent from the payload leave the builder untouched; a key that appears twice ends with
 * its last value, since each match simply overwrites the builder property.
 */
internal fun deserializeGetChannelGroupOperationBody(builder: GetChannelGroupResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Each descriptor pairs a JSON key with a value kind, and keys are matched exactly, so this
    // one expects "Arn" while the tag map below expects lower-case "tags".
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Arn"))
    val CHANNELGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ChannelGroupName"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreatedAt"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val EGRESSDOMAIN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EgressDomain"))
    val MODIFIEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("ModifiedAt"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))

    // Registering the fields here gives each descriptor the index that findNextFieldIndex returns,
    // so the when branches below only fire for fields added to this object.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CHANNELGROUPNAME_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(EGRESSDOMAIN_DESCRIPTOR)
        field(MODIFIEDAT_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex yields the index of the next recognised key, null once the object
            // closes, and another value for keys with no descriptor, which skipValue then
            // consumes.
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                CHANNELGROUPNAME_DESCRIPTOR.index -> builder.channelGroupName = deserializeString()
                // The timestamp is read as a string and parsed as epoch seconds, e.g. "1700000000"
                // becomes the Instant 1700000000 seconds after the epoch.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = Instant.fromEpochSeconds(deserializeString())
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                EGRESSDOMAIN_DESCRIPTOR.index -> builder.egressDomain = deserializeString()
                MODIFIEDAT_DESCRIPTOR.index -> builder.modifiedAt = Instant.fromEpochSeconds(deserializeString())
                // A fresh map is built for each occurrence, so a repeated tags key replaces rather
                // than merges; e.g. {"a":"1","b":null} yields {a=1}.
                TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                    val col = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val key0 = key()
                        // entries with a null value are skipped
                        if (nextHasValue()) {
                            val value0 = deserializeString()
                            col[key0] = value0
                        } else {
                            deserializeNull()
                        }
                    }
                    col
                }
                // Breaking out here lets deserializeStruct finish the object; the loop has no
                // other exit.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

/**
 * Declared Nothing because every path ends in a throw: a parse failure, a typed service exception,
 * or a generic one.
 */
internal suspend fun throwGetChannelGroupError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body stream is read once into bytes and the response is rewrapped with that payload, so
    // the error parser and the chosen exception deserializer both work from the same bytes.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)

    // When headers and body cannot be parsed as a restJson1 error, a generic exception is thrown
    // carrying the response metadata but no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        throw MediaPackageV2Exception("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // The error code picks a typed deserializer; any code not listed, including a missing one,
    // falls back to a generic exception holding the parsed message.
    val exception = when (errorDetails.code) {
        "ThrottlingException" ->  ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "AccessDeniedException" ->  AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" ->  InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" ->  ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" ->  ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> MediaPackageV2Exception(errorDetails.message)
    }
    // Metadata is attached after construction so that every branch, typed or generic, carries the
    // same response and error details.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails as AwsErrorDetails)
    throw exception
}

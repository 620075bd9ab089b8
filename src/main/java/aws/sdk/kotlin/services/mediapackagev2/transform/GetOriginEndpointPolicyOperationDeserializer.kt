/*
 * Turns the HTTP response for the origin endpoint policy call into a
 * GetOriginEndpointPolicyResponse, or into a thrown exception. `deserialize` sends non-success
 * statuses to `throwGetOriginEndpointPolicyError`, which never returns. Otherwise it reads the
 * whole body and passes the bytes to `deserializeGetOriginEndpointPolicyOperationBody`, which
 * fills the builder from JSON before `build` is called.
 */
package aws.sdk.kotlin.services.mediapackagev2.transform

import aws.sdk.kotlin.services.mediapackagev2.model.GetOriginEndpointPolicyResponse
import aws.sdk.kotlin.services.mediapackagev2.model.MediaPackageV2Exception
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.isSuccess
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

class GetOriginEndpointPolicyOperationDeserializer : HttpDeserialize<GetOriginEndpointPolicyResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetOriginEndpointPolicyResponse {
        if (!response.status.isSuccess()) {
            throwGetOriginEndpointPolicyError(context, response)
        }
        val builder = GetOriginEndpointPolicyResponse.Builder()
        val payload = response.body.readAll()
        // A null body leaves the builder as newly created.
        if (payload != null) {
            deserializeGetOriginEndpointPolicyOperationBody(builder, payload)
        }
        return builder.build()
    }
}

internal suspend fun throwGetOriginEndpointPolicyError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The body is read once here, so the wrapped response carries these bytes for the per-code
    // deserializers and for the error metadata.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // An error body that cannot be parsed still yields a MediaPackageV2Exception, with the
        // parse failure as its cause and metadata attached without error details.
        throw MediaPackageV2Exception("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // The error code picks a modeled exception type. Any other code, including a null one, falls
    // back to a generic MediaPackageV2Exception that carries the parsed message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> MediaPackageV2Exception(errorDetails.message)
    }

    // Modeled and fallback exceptions alike get metadata from the response and the parsed error
    // details before being thrown.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)

    throw ex
}

internal fun deserializeGetOriginEndpointPolicyOperationBody(builder: GetOriginEndpointPolicyResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CHANNELGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ChannelGroupName"))
    val CHANNELNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ChannelName"))
    val ORIGINENDPOINTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("OriginEndpointName"))
    val POLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Policy"))
    // The object descriptor gives each field an index, and `findNextFieldIndex` reports that index
    // when a payload key matches the field's JSON name.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CHANNELGROUPNAME_DESCRIPTOR)
        field(CHANNELNAME_DESCRIPTOR)
        field(ORIGINENDPOINTNAME_DESCRIPTOR)
        field(POLICY_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields may arrive in any order. A null index means the object has no more keys, and keys
        // without a matching descriptor are skipped, so extra fields do not stop parsing.
        loop@while (true) {
            when (findNextFieldIndex()) {
                CHANNELGROUPNAME_DESCRIPTOR.index -> builder.channelGroupName = deserializeString()
                CHANNELNAME_DESCRIPTOR.index -> builder.channelName = deserializeString()
                ORIGINENDPOINTNAME_DESCRIPTOR.index -> builder.originEndpointName = deserializeString()
                POLICY_DESCRIPTOR.index -> builder.policy = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

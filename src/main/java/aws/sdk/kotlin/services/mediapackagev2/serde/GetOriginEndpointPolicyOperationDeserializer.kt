/*
 * Turns a GetOriginEndpointPolicy HTTP response into a GetOriginEndpointPolicyResponse or a thrown
 * exception. A non-success status goes to throwGetOriginEndpointPolicyError, which parses
 * restJson1 error details, maps the code to a modeled exception, attaches metadata and throws. On
 * success, a non-null payload is read by deserializeGetOriginEndpointPolicyOperationBody. That
 * function fills four string fields and hands the CDN auth configuration to its own document
 * deserializer on the same JsonDeserializer.
 */
package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.GetOriginEndpointPolicyResponse
import aws.sdk.kotlin.services.mediapackagev2.model.MediaPackageV2Exception
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class GetOriginEndpointPolicyOperationDeserializer : HttpDeserializer.NonStreaming<GetOriginEndpointPolicyResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetOriginEndpointPolicyResponse {
        val response = call.response
        // The error function returns Nothing, so the lines below run only for a success status.
        if (!response.status.isSuccess()) throwGetOriginEndpointPolicyError(context, call, payload)

        val builder = GetOriginEndpointPolicyResponse.Builder()
        // With no payload, the response is built with no body fields set.
        if (payload != null) {
            deserializeGetOriginEndpointPolicyOperationBody(builder, payload)
        }
        return builder.correctErrors().build()
    }
}

private fun throwGetOriginEndpointPolicyError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload has already been read, so the response is wrapped around those bytes. This lets
    // the modeled exception deserializers parse them again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // A failure to parse the error details becomes a generic MediaPackageV2Exception that keeps
    // the original exception as its cause.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val message = "Failed to parse response as 'restJson1' error"
        throw MediaPackageV2Exception(message, ex).also {
            // wrappedCall.response is the wrapped response, so this metadata comes from the same
            // response that is used at the end of the function.
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // Five known codes each map to their own exception deserializer. Any other code, such as an
    // unmodeled one, becomes a plain MediaPackageV2Exception holding only the parsed message.
    val ex: MediaPackageV2Exception = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)

        else -> MediaPackageV2Exception(errorDetails.message)
    }

    // Metadata is set after the when, so both the modeled and the generic exceptions carry the
    // response and the parsed error details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)

    throw ex
}

/**
 * Fills the caller's builder in place; the caller runs correctErrors and build afterwards.
 */
private fun deserializeGetOriginEndpointPolicyOperationBody(builder: GetOriginEndpointPolicyResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CDNAUTHCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CdnAuthConfiguration"))
    val CHANNELGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ChannelGroupName"))
    val CHANNELNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ChannelName"))
    val ORIGINENDPOINTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("OriginEndpointName"))
    val POLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Policy"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CDNAUTHCONFIGURATION_DESCRIPTOR)
        field(CHANNELGROUPNAME_DESCRIPTOR)
        field(CHANNELNAME_DESCRIPTOR)
        field(ORIGINENDPOINTNAME_DESCRIPTOR)
        field(POLICY_DESCRIPTOR)
    }
    // Fields may arrive in any order. Names with no descriptor are skipped with skipValue, and a
    // null index ends the loop when the object closes.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested CDN auth configuration is read from the same deserializer, continuing
                // at the current position.
                CDNAUTHCONFIGURATION_DESCRIPTOR.index -> builder.cdnAuthConfiguration = deserializeCdnAuthConfigurationDocument(deserializer)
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

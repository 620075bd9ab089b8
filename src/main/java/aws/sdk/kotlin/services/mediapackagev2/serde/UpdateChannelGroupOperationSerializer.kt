/*
 * Builds the HTTP PUT request that updates a channel group. serialize puts the channel group name
 * into the URL path, then calls serializeUpdateChannelGroupOperationBody for a JSON body that can
 * carry only the description. The name must be set before serialize is called, or the request
 * fails before any body is built.
 */
package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.UpdateChannelGroupRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class UpdateChannelGroupOperationSerializer : HttpSerializer.NonStreaming<UpdateChannelGroupRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateChannelGroupRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url {
            // The name is a path label with no fallback, so a null value throws
            // IllegalArgumentException here and no request is produced.
            require(input.channelGroupName != null) { "channelGroupName is bound to the URI and must not be null" }
            // encodeLabel escapes the name for use as a single label in the already-encoded path.
            path.encoded = "/channelGroup/${input.channelGroupName.encodeLabel()}"
        }

        val serializedPayload = serializeUpdateChannelGroupOperationBody(context, input)
        builder.body = ByteArrayContent(serializedPayload)
        // setMissing only adds Content-Type when no value is set, so a Content-Type placed on the
        // builder earlier is kept.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}

internal fun serializeUpdateChannelGroupOperationBody(context: ExecutionContext, input: UpdateChannelGroupRequest): ByteArray {
    val serializer = JsonSerializer()
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESCRIPTION_DESCRIPTOR)
    }
    
    // only members that are set are written to the body
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null description adds no field, so the JSON object is written without a Description
        // key.
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}

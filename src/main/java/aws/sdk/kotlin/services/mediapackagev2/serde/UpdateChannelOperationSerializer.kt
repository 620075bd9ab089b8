/*
 * Turns an UpdateChannelRequest into a PUT request. serialize first checks that both path labels
 * are set, then builds the path from them. It then asks serializeUpdateChannelOperationBody for
 * the JSON body, which carries only description and outputHeaderConfiguration, so the two names
 * never appear in the body. Content-Type is added last, once the body exists.
 */
package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.UpdateChannelRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class UpdateChannelOperationSerializer : HttpSerializer.NonStreaming<UpdateChannelRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateChannelRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        // Both labels fill path segments, so a null value fails before any URL is built.
        require(input.channelGroupName != null) { "channelGroupName is bound to the URI and must not be null" }
        require(input.channelName != null) { "channelName is bound to the URI and must not be null" }
        builder.url {
            // The path is /channelGroup/{channelGroupName}/channel/{channelName}.
            path.encodedSegments {
                add(PercentEncoding.Path.encode("channelGroup"))
                // The fixed segments use Path encoding and the names use SmithyLabel.
                // labelHoldingSlashRoundTrips expects a name holding a slash, such as "c/d", to
                // reach the same channel through these segments.
                add(PercentEncoding.SmithyLabel.encode(input.channelGroupName))
                add(PercentEncoding.Path.encode("channel"))
                add(PercentEncoding.SmithyLabel.encode(input.channelName))
            }
        }
        // serializeStruct writes an object even when both members are null, so the body is at
        // least {} and the Content-Type branch below is taken.
        builder.body = HttpBody.fromBytes(serializeUpdateChannelOperationBody(context, input))
        // Content-Type is set only when there is a body, and setMissing keeps any value already
        // set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * Builds the JSON request body for UpdateChannel; null members are left out rather than written
 * as JSON null.
 */
internal fun serializeUpdateChannelOperationBody(context: ExecutionContext, input: UpdateChannelRequest): ByteArray {
    // A new JsonSerializer is made for each call, so nothing from an earlier request is carried
    // into this body.
    val serializer = JsonSerializer()
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val OUTPUTHEADERCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("OutputHeaderConfiguration"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESCRIPTION_DESCRIPTOR)
        field(OUTPUTHEADERCONFIGURATION_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        // The nested value is written by serializeOutputHeaderConfigurationDocument inside the
        // OutputHeaderConfiguration key. The updateChannel client test sends publishMqcs = true
        // this way and reads it back.
        input.outputHeaderConfiguration?.let { field(OUTPUTHEADERCONFIGURATION_DESCRIPTOR, it, ::serializeOutputHeaderConfigurationDocument) }
    }
    return serializer.toByteArray()
}

/*
 * Builds the HTTP request that creates a channel: a POST to a path naming the channel group, with
 * an idempotency token header and a JSON body. The serializer class sets the method, path and
 * headers, and calls the top-level body function, which writes the request's optional fields as
 * one JSON object. The body is assigned before the Content-Type check, which depends on it.
 */
package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.CreateChannelRequest
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class CreateChannelOperationSerializer : HttpSerializer.NonStreaming<CreateChannelRequest> {
    override fun serialize(context: ExecutionContext, input: CreateChannelRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The group name fills a path segment, so a null value throws IllegalArgumentException
        // before any URL is built.
        require(input.channelGroupName != null) { "channelGroupName is bound to the URI and must not be null" }
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("channelGroup"))
            // Only this user-supplied label uses label encoding; for group "g1" the path becomes
            // /channelGroup/g1/channel.
            add(PercentEncoding.SmithyLabel.encode(input.channelGroupName))
            add(PercentEncoding.Path.encode("channel"))
        }
        // A caller-supplied clientToken is sent as is; otherwise the context's provider generates
        // a fresh token.
        builder.headers.append("x-amzn-client-token", input.clientToken ?: context.idempotencyTokenProvider.generateToken())
        builder.body = HttpBody.fromBytes(serializeCreateChannelOperationBody(context, input))
        // setMissing keeps any Content-Type already present instead of overwriting it.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

internal fun serializeCreateChannelOperationBody(context: ExecutionContext, input: CreateChannelRequest): ByteArray {
    val serializer = JsonSerializer()

    val CHANNELNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ChannelName"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val INPUTTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("InputType"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CHANNELNAME_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(INPUTTYPE_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
            // Null fields are left out of the object rather than written as JSON null, so a
            // request with only channelName "a" yields {"ChannelName":"a"}.
            input.channelName?.let { field(CHANNELNAME_DESCRIPTOR, it) }
            input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
            // The enum goes on the wire as its string value.
            input.inputType?.let { field(INPUTTYPE_DESCRIPTOR, it.value) }
            // Null tags omit the key; an empty map still writes an empty tags object.
            if (input.tags != null) {
                mapField(TAGS_DESCRIPTOR) {
                    input.tags.forEach { (key, value) ->
                        entry(key, value)
                    }}
            }
    }

    return serializer.toByteArray()
}

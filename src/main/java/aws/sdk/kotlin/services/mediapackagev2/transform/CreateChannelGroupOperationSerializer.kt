package aws.sdk.kotlin.services.mediapackagev2.transform

import aws.sdk.kotlin.services.mediapackagev2.model.CreateChannelGroupRequest
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.headers
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

public class CreateChannelGroupOperationSerializer : HttpSerialize<CreateChannelGroupRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateChannelGroupRequest): HttpRequestBuilder {
        return HttpRequestBuilder().apply {
            method = HttpMethod.POST
            url { path = "/channelGroup" }
            headers {
                // A caller-supplied clientToken is sent unchanged; only when it is null is a fresh
                // token drawn from the context's provider.
                append(
                    "x-amzn-client-token",
                    input.clientToken ?: context.idempotencyTokenProvider.generateToken()
                )
            }
            val payload = serializeCreateChannelGroupOperationBody(context, input)
            body = ByteArrayContent(payload)
            if (body !is HttpBody.Empty) {
                // setMissing leaves any Content-Type already present on the request in place.
                headers.setMissing("Content-Type", "application/json")
            }
        }
    }
}

private fun serializeCreateChannelGroupOperationBody(context: ExecutionContext, input: CreateChannelGroupRequest): ByteArray {
    val serializer = JsonSerializer()

    val CHANNELGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ChannelGroupName"))

    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))

    // The wire key is lowercase "tags", unlike the other fields; names must match exactly.
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CHANNELGROUPNAME_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }

    // Null fields are left out rather than written as JSON null, so with all three null the body
    // is "{}".
    serializer.beginStruct(OBJ_DESCRIPTOR)
        .apply {
            input.channelGroupName?.let { field(CHANNELGROUPNAME_DESCRIPTOR, it) }

            input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }

            // Only a null map is skipped; an empty map is still written as "tags": {}.
            input.tags?.let { mapField(TAGS_DESCRIPTOR) {
    it.forEach { (key, value) ->
        entry(key, value)
    }
 } }
        }
        .endStruct()

    return serializer.toByteArray()
}

/*
 * Builds the HTTP request for creating a channel group from a CreateChannelGroupRequest. The
 * serializer class fixes the method to POST and the path to /channelGroup, and sets the client
 * token header. It then calls serializeCreateChannelGroupOperationBody to turn the request fields
 * into JSON bytes, which become the request body.
 */
package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.CreateChannelGroupRequest
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.headers
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

public class CreateChannelGroupOperationSerializer : HttpSerializer.NonStreaming<CreateChannelGroupRequest> {
    override fun serialize(context: ExecutionContext, input: CreateChannelGroupRequest): HttpRequestBuilder {
        return HttpRequestBuilder().apply {
            method = HttpMethod.POST
            url { path.encoded = "/channelGroup" }
            headers {
                // The header value is input.clientToken when it is set; otherwise a new token
                // comes from the context's idempotency token provider, so the header is present on
                // every request this builds.
                append(
                    "x-amzn-client-token",
                    input.clientToken ?: context.idempotencyTokenProvider.generateToken()
                )
            }
            val payload = serializeCreateChannelGroupOperationBody(context, input)
            body = ByteArrayContent(payload)
            // setMissing only adds Content-Type when the builder has none, so a value placed on
            // the headers earlier is kept.
            if (body !is HttpBody.Empty) {
                headers.setMissing("Content-Type", "application/json")
            }
        }
    }
}

internal fun serializeCreateChannelGroupOperationBody(context: ExecutionContext, input: CreateChannelGroupRequest): ByteArray {
    val serializer = JsonSerializer()
    // Each descriptor ties a request field to its exact JSON key; the tag key is lowercase "tags"
    // while the other two are capitalized, and the wire name must match as written.
    val CHANNELGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ChannelGroupName"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
                field(CHANNELGROUPNAME_DESCRIPTOR)
            field(DESCRIPTION_DESCRIPTOR)
            field(TAGS_DESCRIPTOR)
            }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
                // Null fields are left out of the JSON object rather than written as null, so a
                // request with all three fields null serializes to an empty object.
                input.channelGroupName?.let { field(CHANNELGROUPNAME_DESCRIPTOR, it) }
            input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
            if (input.tags != null) {
    	        // Each tag is written as one string key and value pair inside a nested object; a
    	        // non-null but empty map still produces the "tags" key with an empty object.
    	        mapField(TAGS_DESCRIPTOR) {
    	            for ((key, value_) in input.tags) {
    	                entry(key, value_)
    	            }
    	        }
    		}
            }
    return serializer.toByteArray()
}

/*
 * Builds the HTTP request for CreateHarvestJob. The method is POST, and the URL path is built from
 * three required name labels. The x-amzn-client-token header carries an idempotency token. The
 * JSON body comes from serializeCreateHarvestJobOperationBody, which writes only the request
 * members that are not null.
 */
package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.CreateHarvestJobRequest
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.headers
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

internal class CreateHarvestJobOperationSerializer : HttpSerializer.NonStreaming<CreateHarvestJobRequest> {
    override fun serialize(context: ExecutionContext, input: CreateHarvestJobRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // These checks throw IllegalArgumentException before any path segment is added, so a
        // request without its labels is never built.
        builder.url {
            require(input.channelGroupName != null) { "channelGroupName is bound to the URI and must not be null" }
            require(input.channelName != null) { "channelName is bound to the URI and must not be null" }
            require(input.originEndpointName != null) { "originEndpointName is bound to the URI and must not be null" }
            // Fixed segments use Path encoding and the names use SmithyLabel encoding. Names g, c
            // and o give /channelGroup/g/channel/c/originEndpoint/o/harvestJob.
            path.encodedSegments {
                add(PercentEncoding.Path.encode("channelGroup"))
                add(PercentEncoding.SmithyLabel.encode(input.channelGroupName))
                add(PercentEncoding.Path.encode("channel"))
                add(PercentEncoding.SmithyLabel.encode(input.channelName))
                add(PercentEncoding.Path.encode("originEndpoint"))
                add(PercentEncoding.SmithyLabel.encode(input.originEndpointName))
                add(PercentEncoding.Path.encode("harvestJob"))
            }
        }
        builder.headers {
            // A clientToken given by the caller is used as-is. Otherwise the context's provider
            // generates a new token each time serialize runs.
            append("x-amzn-client-token", input.clientToken ?: context.idempotencyTokenProvider.generateToken())
        }
        // The body is always created from the serialized bytes, even when no members are set and
        // the JSON is just {}.
        builder.body = HttpBody.fromBytes(serializeCreateHarvestJobOperationBody(context, input))
        // setMissing keeps any Content-Type already present, and a body of type Empty gets no
        // Content-Type at all.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * Builds the JSON request body for CreateHarvestJob; null members are left out rather than
 * written as JSON null.
 */
internal fun serializeCreateHarvestJobOperationBody(context: ExecutionContext, input: CreateHarvestJobRequest): ByteArray {
    val serializer = JsonSerializer()
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val DESTINATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Destination"))
    val HARVESTJOBNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("HarvestJobName"))
    val HARVESTEDMANIFESTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("HarvestedManifests"))
    val SCHEDULECONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ScheduleConfiguration"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESCRIPTION_DESCRIPTOR)
        field(DESTINATION_DESCRIPTOR)
        field(HARVESTJOBNAME_DESCRIPTOR)
        field(HARVESTEDMANIFESTS_DESCRIPTOR)
        field(SCHEDULECONFIGURATION_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }

    // Each member is written only when it is non-null, and in the order of these calls.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        input.destination?.let { field(DESTINATION_DESCRIPTOR, it, ::serializeDestinationDocument) }
        input.harvestJobName?.let { field(HARVESTJOBNAME_DESCRIPTOR, it) }
        input.harvestedManifests?.let { field(HARVESTEDMANIFESTS_DESCRIPTOR, it, ::serializeHarvestedManifestsDocument) }
        input.scheduleConfiguration?.let { field(SCHEDULECONFIGURATION_DESCRIPTOR, it, ::serializeHarvesterScheduleConfigurationDocument) }
        // Only a null tags map is left out. An empty map is still written, as {}.
        if (input.tags != null) {
            mapField(TAGS_DESCRIPTOR) {
                for ((key, value) in input.tags) {
                    entry(key, value)
                }
            }
        }
    }
    // Returns the finished JSON, which serialize wraps as the request body.
    return serializer.toByteArray()
}

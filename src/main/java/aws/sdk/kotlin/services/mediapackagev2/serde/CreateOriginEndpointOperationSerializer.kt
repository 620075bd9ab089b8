/*
 * Builds the HTTP request that creates an origin endpoint under a channel group and channel. The
 * serializer sets a POST method, builds the URI path from the two names, and adds a client token
 * header. It then attaches a JSON body produced by serializeCreateOriginEndpointOperationBody.
 * That function declares one descriptor per body member and writes only the non-null members into
 * a single JSON object. Nested structures and list elements go to their own document serializers,
 * and the two parts share nothing but the request and context passed in.
 */
package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.CreateOriginEndpointRequest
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
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

/**
 * The request is non-streaming, so the whole JSON body is produced as a byte array in memory
 * before it is attached.
 */
internal class CreateOriginEndpointOperationSerializer : HttpSerializer.NonStreaming<CreateOriginEndpointRequest> {
    override fun serialize(context: ExecutionContext, input: CreateOriginEndpointRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // Both labels are checked before any path segment is added.
            require(input.channelGroupName != null) { "channelGroupName is bound to the URI and must not be null" }
            require(input.channelName != null) { "channelName is bound to the URI and must not be null" }
            // For group g and channel c, the path is /channelGroup/g/channel/c/originEndpoint.
            path.encodedSegments {
                // Fixed segments use path encoding, while the two names use label encoding, so
                // reserved characters inside a name are escaped instead of being read as extra
                // path structure.
                add(PercentEncoding.Path.encode("channelGroup"))
                add(PercentEncoding.SmithyLabel.encode(input.channelGroupName))
                add(PercentEncoding.Path.encode("channel"))
                add(PercentEncoding.SmithyLabel.encode(input.channelName))
                add(PercentEncoding.Path.encode("originEndpoint"))
            }
        }
        builder.headers {
            // Without a caller token, each serialize call generates a new one.
            append("x-amzn-client-token", input.clientToken ?: context.idempotencyTokenProvider.generateToken())
        }
        // The context is passed through unchanged, and the body is built fresh from the input on
        // every call.
        builder.body = HttpBody.fromBytes(serializeCreateOriginEndpointOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) {
            // setMissing adds application/json only when no Content-Type is present yet, so a
            // value set earlier on the builder would be kept.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * Returns the request body bytes. Every member is optional here: a null member is omitted from the
 * JSON rather than written as null.
 */
internal fun serializeCreateOriginEndpointOperationBody(context: ExecutionContext, input: CreateOriginEndpointRequest): ByteArray {
    val serializer = JsonSerializer()
    
    // Each descriptor pairs a serial kind with the JSON key it is written under, so renaming a key
    // means changing only the JsonSerialName.
    val CONTAINERTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ContainerType"))
    val DASHMANIFESTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("DashManifests"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val FORCEENDPOINTERRORCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ForceEndpointErrorConfiguration"))
    val HLSMANIFESTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("HlsManifests"))
    val LOWLATENCYHLSMANIFESTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("LowLatencyHlsManifests"))
    val MSSMANIFESTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("MssManifests"))
    val ORIGINENDPOINTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("OriginEndpointName"))
    val SEGMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Segment"))
    val STARTOVERWINDOWSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("StartoverWindowSeconds"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Tags"))
    
    // The object descriptor registers the fields. The order keys appear in the output follows the
    // writes in the block below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONTAINERTYPE_DESCRIPTOR)
        field(DASHMANIFESTS_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(FORCEENDPOINTERRORCONFIGURATION_DESCRIPTOR)
        field(HLSMANIFESTS_DESCRIPTOR)
        field(LOWLATENCYHLSMANIFESTS_DESCRIPTOR)
        field(MSSMANIFESTS_DESCRIPTOR)
        field(ORIGINENDPOINTNAME_DESCRIPTOR)
        field(SEGMENT_DESCRIPTOR)
        field(STARTOVERWINDOWSECONDS_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }
    
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The enum is written through its value property, so the wire string, not the Kotlin
        // constant name, ends up in the JSON.
        input.containerType?.let { field(CONTAINERTYPE_DESCRIPTOR, it.value) }
        if (input.dashManifests != null) {
            // A null list omits the key, but an empty list still writes "DashManifests": []
            // because the field is opened before the loop.
            listField(DASHMANIFESTS_DESCRIPTOR) {
                for (el0 in input.dashManifests) {
                    // Each element is wrapped with its document serializer so that it is written
                    // as a nested JSON object inside the array.
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeCreateDashManifestConfigurationDocument))
                }
            }
        }
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        // Struct members are passed with a function reference that writes their inner fields; the
        // same pattern applies to Segment below.
        input.forceEndpointErrorConfiguration?.let { field(FORCEENDPOINTERRORCONFIGURATION_DESCRIPTOR, it, ::serializeForceEndpointErrorConfigurationDocument) }
        if (input.hlsManifests != null) {
            listField(HLSMANIFESTS_DESCRIPTOR) {
                for (el0 in input.hlsManifests) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeCreateHlsManifestConfigurationDocument))
                }
            }
        }
        if (input.lowLatencyHlsManifests != null) {
            listField(LOWLATENCYHLSMANIFESTS_DESCRIPTOR) {
                for (el0 in input.lowLatencyHlsManifests) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeCreateLowLatencyHlsManifestConfigurationDocument))
                }
            }
        }
        if (input.mssManifests != null) {
            listField(MSSMANIFESTS_DESCRIPTOR) {
                for (el0 in input.mssManifests) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeCreateMssManifestConfigurationDocument))
                }
            }
        }
        input.originEndpointName?.let { field(ORIGINENDPOINTNAME_DESCRIPTOR, it) }
        input.segment?.let { field(SEGMENT_DESCRIPTOR, it, ::serializeSegmentDocument) }
        // Only null is skipped here: a value of 0 is still written, for example as
        // "StartoverWindowSeconds": 0.
        input.startoverWindowSeconds?.let { field(STARTOVERWINDOWSECONDS_DESCRIPTOR, it) }
        if (input.tags != null) {
            // Entries are written in the map's iteration order; for example, a tag env=prod
            // becomes "Tags": {"env": "prod"}.
            mapField(TAGS_DESCRIPTOR) {
                for (element in input.tags.entries) {
                    entry(element.key, element.value)
                }
            }
        }
    }
    
    // The serializer holds the finished object after serializeStruct closes it, and that buffer is
    // returned as bytes.
    return serializer.toByteArray()
    
}

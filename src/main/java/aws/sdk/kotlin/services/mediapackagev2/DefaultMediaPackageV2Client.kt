package aws.sdk.kotlin.services.mediapackagev2

import aws.sdk.kotlin.services.mediapackagev2.model.*
import aws.sdk.kotlin.services.mediapackagev2.serde.*
import aws.smithy.kotlin.runtime.http.engine.HttpClientEngine
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * API version of the MediaPackage V2 service.
 */
const val ServiceApiVersion: String = "2022-12-25"

/**
 * Calls the MediaPackage V2 service at [endpointUrl]. Each call serializes its request, sends it,
 * and returns the response or throws the typed exception the service's answer maps to.
 */
public class DefaultMediaPackageV2Client(endpointUrl: String) {
    private val engine = HttpClientEngine(endpointUrl)

    public fun createChannelGroup(input: CreateChannelGroupRequest): CreateChannelGroupResponse =
        execute(input, CreateChannelGroupOperationSerializer(), CreateChannelGroupOperationDeserializer())

    public fun updateChannelGroup(input: UpdateChannelGroupRequest): UpdateChannelGroupResponse =
        execute(input, UpdateChannelGroupOperationSerializer(), UpdateChannelGroupOperationDeserializer())

    public fun listChannelGroups(input: ListChannelGroupsRequest): ListChannelGroupsResponse =
        execute(input, ListChannelGroupsOperationSerializer(), ListChannelGroupsOperationDeserializer())

    public fun createChannel(input: CreateChannelRequest): CreateChannelResponse =
        execute(input, CreateChannelOperationSerializer(), CreateChannelOperationDeserializer())

    public fun updateChannel(input: UpdateChannelRequest): UpdateChannelResponse =
        execute(input, UpdateChannelOperationSerializer(), UpdateChannelOperationDeserializer())

    public fun listChannels(input: ListChannelsRequest): ListChannelsResponse =
        execute(input, ListChannelsOperationSerializer(), ListChannelsOperationDeserializer())

    public fun putChannelPolicy(input: PutChannelPolicyRequest): PutChannelPolicyResponse =
        execute(input, PutChannelPolicyOperationSerializer(), PutChannelPolicyOperationDeserializer())

    public fun resetChannelState(input: ResetChannelStateRequest): ResetChannelStateResponse =
        execute(input, ResetChannelStateOperationSerializer(), ResetChannelStateOperationDeserializer())

    public fun createOriginEndpoint(input: CreateOriginEndpointRequest): CreateOriginEndpointResponse =
        execute(input, CreateOriginEndpointOperationSerializer(), CreateOriginEndpointOperationDeserializer())

    public fun getOriginEndpoint(input: GetOriginEndpointRequest): GetOriginEndpointResponse =
        execute(input, GetOriginEndpointOperationSerializer(), GetOriginEndpointOperationDeserializer())

    public fun getOriginEndpointPolicy(input: GetOriginEndpointPolicyRequest): GetOriginEndpointPolicyResponse =
        execute(input, GetOriginEndpointPolicyOperationSerializer(), GetOriginEndpointPolicyOperationDeserializer())

    public fun putOriginEndpointPolicy(input: PutOriginEndpointPolicyRequest): PutOriginEndpointPolicyResponse =
        execute(input, PutOriginEndpointPolicyOperationSerializer(), PutOriginEndpointPolicyOperationDeserializer())

    public fun resetOriginEndpointState(input: ResetOriginEndpointStateRequest): ResetOriginEndpointStateResponse =
        execute(input, ResetOriginEndpointStateOperationSerializer(), ResetOriginEndpointStateOperationDeserializer())

    public fun createHarvestJob(input: CreateHarvestJobRequest): CreateHarvestJobResponse =
        execute(input, CreateHarvestJobOperationSerializer(), CreateHarvestJobOperationDeserializer())

    public fun getHarvestJob(input: GetHarvestJobRequest): GetHarvestJobResponse =
        execute(input, GetHarvestJobOperationSerializer(), GetHarvestJobOperationDeserializer())

    public fun listHarvestJobs(input: ListHarvestJobsRequest): ListHarvestJobsResponse =
        execute(input, ListHarvestJobsOperationSerializer(), ListHarvestJobsOperationDeserializer())

    private fun <I, O> execute(input: I, serializer: HttpSerializer.NonStreaming<I>, deserializer: HttpDeserializer.NonStreaming<O>): O {
        val context = ExecutionContext()
        val call = engine.roundTrip(serializer.serialize(context, input))
        return deserializer.deserialize(context, call, call.response.body.readAll())
    }
}

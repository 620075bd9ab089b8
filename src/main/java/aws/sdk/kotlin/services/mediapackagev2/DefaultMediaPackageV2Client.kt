package aws.sdk.kotlin.services.mediapackagev2

import aws.sdk.kotlin.services.mediapackagev2.model.CreateChannelGroupRequest
import aws.sdk.kotlin.services.mediapackagev2.model.CreateChannelGroupResponse
import aws.sdk.kotlin.services.mediapackagev2.model.CreateChannelRequest
import aws.sdk.kotlin.services.mediapackagev2.model.CreateChannelResponse
import aws.sdk.kotlin.services.mediapackagev2.model.CreateHarvestJobRequest
import aws.sdk.kotlin.services.mediapackagev2.model.CreateHarvestJobResponse
import aws.sdk.kotlin.services.mediapackagev2.model.CreateOriginEndpointRequest
import aws.sdk.kotlin.services.mediapackagev2.model.CreateOriginEndpointResponse
import aws.sdk.kotlin.services.mediapackagev2.model.GetHarvestJobRequest
import aws.sdk.kotlin.services.mediapackagev2.model.GetHarvestJobResponse
import aws.sdk.kotlin.services.mediapackagev2.model.GetOriginEndpointPolicyRequest
import aws.sdk.kotlin.services.mediapackagev2.model.GetOriginEndpointPolicyResponse
import aws.sdk.kotlin.services.mediapackagev2.model.GetOriginEndpointRequest
import aws.sdk.kotlin.services.mediapackagev2.model.GetOriginEndpointResponse
import aws.sdk.kotlin.services.mediapackagev2.model.ListChannelGroupsRequest
import aws.sdk.kotlin.services.mediapackagev2.model.ListChannelGroupsResponse
import aws.sdk.kotlin.services.mediapackagev2.model.ListChannelsRequest
import aws.sdk.kotlin.services.mediapackagev2.model.ListChannelsResponse
import aws.sdk.kotlin.services.mediapackagev2.model.ListHarvestJobsRequest
import aws.sdk.kotlin.services.mediapackagev2.model.ListHarvestJobsResponse
import aws.sdk.kotlin.services.mediapackagev2.model.PutChannelPolicyRequest
import aws.sdk.kotlin.services.mediapackagev2.model.PutChannelPolicyResponse
import aws.sdk.kotlin.services.mediapackagev2.model.PutOriginEndpointPolicyRequest
import aws.sdk.kotlin.services.mediapackagev2.model.PutOriginEndpointPolicyResponse
import aws.sdk.kotlin.services.mediapackagev2.model.ResetChannelStateRequest
import aws.sdk.kotlin.services.mediapackagev2.model.ResetChannelStateResponse
import aws.sdk.kotlin.services.mediapackagev2.model.ResetOriginEndpointStateRequest
import aws.sdk.kotlin.services.mediapackagev2.model.ResetOriginEndpointStateResponse
import aws.sdk.kotlin.services.mediapackagev2.model.UpdateChannelGroupRequest
import aws.sdk.kotlin.services.mediapackagev2.model.UpdateChannelGroupResponse
import aws.sdk.kotlin.services.mediapackagev2.model.UpdateChannelRequest
import aws.sdk.kotlin.services.mediapackagev2.model.UpdateChannelResponse
import aws.sdk.kotlin.services.mediapackagev2.serde.CreateChannelGroupOperationDeserializer
import aws.sdk.kotlin.services.mediapackagev2.serde.CreateChannelGroupOperationSerializer
import aws.sdk.kotlin.services.mediapackagev2.serde.CreateChannelOperationDeserializer
import aws.sdk.kotlin.services.mediapackagev2.serde.CreateChannelOperationSerializer
import aws.sdk.kotlin.services.mediapackagev2.serde.CreateHarvestJobOperationDeserializer
import aws.sdk.kotlin.services.mediapackagev2.serde.CreateHarvestJobOperationSerializer
import aws.sdk.kotlin.services.mediapackagev2.serde.CreateOriginEndpointOperationDeserializer
import aws.sdk.kotlin.services.mediapackagev2.serde.CreateOriginEndpointOperationSerializer
import aws.sdk.kotlin.services.mediapackagev2.serde.GetHarvestJobOperationDeserializer
import aws.sdk.kotlin.services.mediapackagev2.serde.GetHarvestJobOperationSerializer
import aws.sdk.kotlin.services.mediapackagev2.serde.GetOriginEndpointOperationDeserializer
import aws.sdk.kotlin.services.mediapackagev2.serde.GetOriginEndpointOperationSerializer
import aws.sdk.kotlin.services.mediapackagev2.serde.GetOriginEndpointPolicyOperationDeserializer
import aws.sdk.kotlin.services.mediapackagev2.serde.GetOriginEndpointPolicyOperationSerializer
import aws.sdk.kotlin.services.mediapackagev2.serde.ListChannelGroupsOperationDeserializer
import aws.sdk.kotlin.services.mediapackagev2.serde.ListChannelGroupsOperationSerializer
import aws.sdk.kotlin.services.mediapackagev2.serde.ListChannelsOperationDeserializer
import aws.sdk.kotlin.services.mediapackagev2.serde.ListChannelsOperationSerializer
import aws.sdk.kotlin.services.mediapackagev2.serde.ListHarvestJobsOperationDeserializer
import aws.sdk.kotlin.services.mediapackagev2.serde.ListHarvestJobsOperationSerializer
import aws.sdk.kotlin.services.mediapackagev2.serde.PutChannelPolicyOperationDeserializer
import aws.sdk.kotlin.services.mediapackagev2.serde.PutChannelPolicyOperationSerializer
import aws.sdk.kotlin.services.mediapackagev2.serde.PutOriginEndpointPolicyOperationDeserializer
import aws.sdk.kotlin.services.mediapackagev2.serde.PutOriginEndpointPolicyOperationSerializer
import aws.sdk.kotlin.services.mediapackagev2.serde.ResetChannelStateOperationDeserializer
import aws.sdk.kotlin.services.mediapackagev2.serde.ResetChannelStateOperationSerializer
import aws.sdk.kotlin.services.mediapackagev2.serde.ResetOriginEndpointStateOperationDeserializer
import aws.sdk.kotlin.services.mediapackagev2.serde.ResetOriginEndpointStateOperationSerializer
import aws.sdk.kotlin.services.mediapackagev2.serde.UpdateChannelGroupOperationDeserializer
import aws.sdk.kotlin.services.mediapackagev2.serde.UpdateChannelGroupOperationSerializer
import aws.sdk.kotlin.services.mediapackagev2.serde.UpdateChannelOperationDeserializer
import aws.sdk.kotlin.services.mediapackagev2.serde.UpdateChannelOperationSerializer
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

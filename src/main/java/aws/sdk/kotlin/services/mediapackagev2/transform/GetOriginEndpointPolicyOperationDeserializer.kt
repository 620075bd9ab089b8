package aws.sdk.kotlin.services.mediapackagev2.transform

import aws.sdk.kotlin.services.mediapackagev2.model.GetOriginEndpointPolicyResponse
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetOriginEndpointPolicyOperationDeserializer : HttpDeserialize<GetOriginEndpointPolicyResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetOriginEndpointPolicyResponse {
        // Any non-2xx status throws here, and the throw helper returns Nothing, so the body below
        // is only read for successful responses.
        if (!response.status.isSuccess()) {
            throwGetOriginEndpointPolicyError(context, response)
        }
        val builder = GetOriginEndpointPolicyResponse.Builder()
        val payload = response.body.readAll()
        // With no payload, every field on the built response stays unset.
        if (payload != null) {
            deserializeGetOriginEndpointPolicyOperationBody(builder, payload)
        }
        return builder.build()
    }
}

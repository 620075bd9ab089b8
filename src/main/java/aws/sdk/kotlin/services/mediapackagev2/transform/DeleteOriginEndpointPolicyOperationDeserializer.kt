package aws.sdk.kotlin.services.mediapackagev2.transform

import aws.sdk.kotlin.services.mediapackagev2.model.DeleteOriginEndpointPolicyResponse
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DeleteOriginEndpointPolicyOperationDeserializer : HttpDeserialize<DeleteOriginEndpointPolicyResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DeleteOriginEndpointPolicyResponse {
        // A non-success status always throws, so the builder is reached only on success.
        if (!response.status.isSuccess()) throwDeleteOriginEndpointPolicyError(context, response)
        // The response carries no fields, so nothing is read from the body.
        val builder = DeleteOriginEndpointPolicyResponse.Builder()
        return builder.build()
    }
}

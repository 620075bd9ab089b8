package aws.sdk.kotlin.services.mediapackagev2.transform

import aws.sdk.kotlin.services.mediapackagev2.model.ResourceNotFoundException
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ResourceNotFoundExceptionDeserializer : HttpDeserialize<ResourceNotFoundException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ResourceNotFoundException {
        val builder = ResourceNotFoundException.Builder()
        // Parsing runs only when readAll returns bytes; fields absent from the body keep the
        // builder's defaults.
        response.body.readAll()?.let { deserializeResourceNotFoundExceptionError(builder, it) }
        return builder.build()
    }
}

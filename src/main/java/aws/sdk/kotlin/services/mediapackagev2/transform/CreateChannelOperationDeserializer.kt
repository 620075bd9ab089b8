/*
 * Turns the HTTP response of a create-channel call into a CreateChannelResponse: a non-success
 * status goes to throwCreateChannelError, otherwise the whole body is read and parsed into a
 * builder.
 */
package aws.sdk.kotlin.services.mediapackagev2.transform

import aws.sdk.kotlin.services.mediapackagev2.model.CreateChannelResponse
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class CreateChannelOperationDeserializer : HttpDeserialize<CreateChannelResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateChannelResponse {

        // The status is checked before the body is read, so a failed response is handed to the
        // error path first.
        if (!response.status.isSuccess()) throwCreateChannelError(context, response)
        val builder = CreateChannelResponse.Builder()

        val payload = response.body.readAll()
        // With no payload, parsing is skipped and the result holds only what a fresh builder
        // holds.
        if(payload != null) {
            deserializeCreateChannelOperationBody(builder, payload)
        }

        return builder.build()
    }
}

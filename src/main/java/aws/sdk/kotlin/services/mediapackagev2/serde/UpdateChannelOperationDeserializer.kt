package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.UpdateChannelResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UpdateChannelOperationDeserializer : HttpDeserializer.NonStreaming<UpdateChannelResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateChannelResponse {
        val response = call.response
        // throwUpdateChannelError returns Nothing, so a non-success status never reaches the
        // builder.
        if (!response.status.isSuccess()) throwUpdateChannelError(context, call, payload)
        val builder = UpdateChannelResponse.Builder()
        
        // A null payload leaves every member unset before correctErrors runs.
        if (payload != null)
        deserializeUpdateChannelOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

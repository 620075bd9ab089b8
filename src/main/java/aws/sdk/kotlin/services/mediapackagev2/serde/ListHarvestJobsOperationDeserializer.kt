/*
 * Turns the HTTP result of a ListHarvestJobs call into either a ListHarvestJobsResponse or a
 * thrown exception. deserialize checks the status first. A failure status goes to
 * throwListHarvestJobsError, which parses the restJson1 error body, picks an exception
 * deserializer by error code, attaches metadata and throws. A success status has its JSON body,
 * when present, read by a builder extension that fills items and nextToken.
 */
package aws.sdk.kotlin.services.mediapackagev2.serde

import aws.sdk.kotlin.services.mediapackagev2.model.HarvestJob
import aws.sdk.kotlin.services.mediapackagev2.model.ListHarvestJobsResponse
import aws.sdk.kotlin.services.mediapackagev2.model.MediaPackageV2Exception
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class ListHarvestJobsOperationDeserializer : HttpDeserializer.NonStreaming<ListHarvestJobsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListHarvestJobsResponse {
        val response = call.response
        // throwListHarvestJobsError returns Nothing, so the code below runs only for success
        // statuses.
        if (!response.status.isSuccess()) throwListHarvestJobsError(context, call, payload)

        val builder = ListHarvestJobsResponse.Builder()
        // A null payload leaves items and nextToken unset, and a response is still built.
        payload?.let {
            builder.deserializeListHarvestJobsOperationBody(it)
        }
        builder.correctErrors()
        return builder.build()
    }
}

private fun throwListHarvestJobsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The per-code deserializers and the metadata step get a call whose response carries the
    // already-read payload, not the original call.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error body cannot be parsed, a generic MediaPackageV2Exception is thrown with the
    // parse failure as its cause. Its metadata comes from the wrapped response, with no error
    // details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (err: Exception) {
        val ex = MediaPackageV2Exception("Failed to parse response as 'restJson1' error", err)
        setAseErrorMetadata(ex, wrappedCall.response, null)
        throw ex
    }

    // The code string from the error body selects the exception type. An unrecognised code, such
    // as one this client does not model, falls back to a generic MediaPackageV2Exception that
    // carries the parsed message.
    val exception = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> MediaPackageV2Exception(errorDetails.message)
    }
    // Applied to both a modelled exception and the fallback, so every error thrown from here
    // carries response metadata.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

/**
 * Declared on the builder, so items and nextToken below are assigned directly to the builder's
 * properties.
 */
private fun ListHarvestJobsResponse.Builder.deserializeListHarvestJobsOperationBody(
    payload: ByteArray,
) {
    val deserializer = JsonDeserializer(payload)
    val itemsDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Items"))
    val nextTokenDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val descriptor = SdkObjectDescriptor.build {
        field(itemsDescriptor)
        field(nextTokenDescriptor)
    }

    deserializer.deserializeStruct(descriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The whole Items array is read into a new list, and that list is assigned at
                // once, replacing any earlier value.
                itemsDescriptor.index -> items =
                    deserializer.deserializeList(itemsDescriptor) {
                        val col0 = mutableListOf<HarvestJob>()
                        while (hasNextElement()) {
                            // JSON nulls inside the array are consumed and dropped through
                            // continue. For example, [job, null, job] yields a list of two
                            // HarvestJob entries.
                            val el0 = if (nextHasValue()) {
                                deserializeHarvestJobDocument(deserializer)
                            } else {
                                deserializeNull()
                                continue
                            }
                            col0.add(el0)
                        }
                        col0
                    }
                nextTokenDescriptor.index -> nextToken = deserializeString()
                // The end of the top-level object stops the loop. Unknown keys are skipped so that
                // fields added later do not break parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

// Stand-in for the runtime's restJson1 error reader: finds the error code and message of a failed
// response.
package aws.smithy.kotlin.runtime.awsprotocol.json

import aws.smithy.kotlin.runtime.awsprotocol.AwsErrorDetails
import aws.smithy.kotlin.runtime.http.Headers
import com.fasterxml.jackson.databind.ObjectMapper

public object RestJsonErrorDeserializer {
    private val mapper = ObjectMapper()

    /**
     * The code comes from the X-Amzn-ErrorType header, else the body's `code` or `__type`; it is cut
     * at ":" and after "#" ("aws.protocoltests#FooError:http://..." gives "FooError"). The message
     * comes from the body's `message` or `Message`. A body that isn't a JSON object throws.
     */
    public fun deserialize(headers: Headers, payload: ByteArray?): AwsErrorDetails {
        val body = if (payload == null || payload.isEmpty()) null else mapper.readTree(payload)
        require(body == null || body.isObject) { "error body is not a JSON object" }
        val rawCode = headers["X-Amzn-ErrorType"] ?: body?.get("code")?.asText() ?: body?.get("__type")?.asText()
        val code = rawCode?.substringBefore(':')?.substringAfter('#')
        val message = (body?.get("message") ?: body?.get("Message"))?.asText()
        return AwsErrorDetails(code, message)
    }
}

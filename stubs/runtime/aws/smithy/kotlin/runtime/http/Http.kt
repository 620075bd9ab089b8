// Stand-in for the runtime's HTTP basics: methods, status codes, headers and bodies, as far as this
// client calls them.
package aws.smithy.kotlin.runtime.http

import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.response.HttpResponse

public enum class HttpMethod { GET, POST, PUT }

public data class HttpStatusCode(val value: Int)

public fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

/**
 * Header names compare without regard to case; a name may hold several values.
 */
public class Headers {
    private val values = linkedMapOf<String, MutableList<String>>()

    public fun append(name: String, value: String) {
        values.getOrPut(name.lowercase()) { mutableListOf() }.add(value)
    }

    public fun setMissing(name: String, value: String) {
        if (name.lowercase() !in values) append(name, value)
    }

    public operator fun get(name: String): String? = values[name.lowercase()]?.firstOrNull()

    public fun entries(): Map<String, List<String>> = values
}

public sealed class HttpBody {
    public object Empty : HttpBody()

    public abstract class Bytes : HttpBody() {
        public abstract fun bytes(): ByteArray
    }

    public companion object {
        public fun fromBytes(bytes: ByteArray?): HttpBody = if (bytes == null || bytes.isEmpty()) Empty else ByteArrayContent(bytes)
    }
}

/**
 * The body's bytes, or null when there is none.
 */
public fun HttpBody.readAll(): ByteArray? = (this as? HttpBody.Bytes)?.bytes()

public data class HttpCall(val request: HttpRequestBuilder, val response: HttpResponse)

// Stand-in for the runtime's HTTP request builder: method, path, query, headers and body, in the
// forms this client's serializers call.
package aws.smithy.kotlin.runtime.http.request

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

public class HttpRequestBuilder {
    public var method: HttpMethod = HttpMethod.GET
    public val url: UrlBuilder = UrlBuilder()
    public val headers: Headers = Headers()
    public var body: HttpBody = HttpBody.Empty
}

public fun HttpRequestBuilder.url(block: UrlBuilder.() -> Unit) {
    url.apply(block)
}

public fun HttpRequestBuilder.headers(block: Headers.() -> Unit) {
    headers.apply(block)
}

public class UrlBuilder {
    public val path: PathBuilder = PathBuilder()
    public val parameters: QueryParametersBuilder = QueryParametersBuilder()
}

/**
 * The path as encoded segments; `encoded` reads and writes it as "/a/b".
 */
public class PathBuilder {
    private val segments = mutableListOf<String>()

    public var encoded: String
        get() = segments.joinToString("/", prefix = "/")
        set(value) {
            segments.clear()
            segments.addAll(value.removePrefix("/").split("/").filter { it.isNotEmpty() })
        }

    public fun encodedSegments(block: MutableList<String>.() -> Unit) {
        segments.block()
    }
}

public class QueryParametersBuilder {
    private val encodedPairs = mutableListOf<Pair<String, String>>()

    /**
     * Adds parameters given decoded; each name and value is encoded with [encoding].
     */
    public fun decodedParameters(encoding: PercentEncoding, block: DecodedParameters.() -> Unit) {
        DecodedParameters(encoding).block()
    }

    public inner class DecodedParameters(private val encoding: PercentEncoding) {
        public fun add(name: String, value: String) {
            encodedPairs.add(encoding.encode(name) to encoding.encode(value))
        }
    }

    /**
     * The query string without "?", e.g. "maxResults=10&nextToken=a%2Fb".
     */
    public val encoded: String
        get() = encodedPairs.joinToString("&") { (name, value) -> "$name=$value" }
}

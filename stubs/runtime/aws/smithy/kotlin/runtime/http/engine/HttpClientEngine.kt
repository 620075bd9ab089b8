// Stand-in for the runtime's HTTP engine: sends a built request to an endpoint with the JDK's
// java.net.http client and returns the call with the whole response body read.
package aws.smithy.kotlin.runtime.http.engine

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest

public class HttpClientEngine(private val endpointUrl: String) {
    private val client = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build()

    public fun roundTrip(request: HttpRequestBuilder): HttpCall {
        val query = request.url.parameters.encoded
        // Unlike the runtime's engines, which send to the URL built on the request, this stub
        // always sends to endpointUrl plus the request's encoded path and query.
        val uri = URI.create(endpointUrl.trimEnd('/') + request.url.path.encoded + if (query.isEmpty()) "" else "?$query")
        val bytes = request.body.readAll()
        val builder = HttpRequest.newBuilder(uri)
            .method(request.method.name, if (bytes == null) HttpRequest.BodyPublishers.noBody() else HttpRequest.BodyPublishers.ofByteArray(bytes))
        request.headers.entries().forEach { (name, values) -> values.forEach { builder.header(name, it) } }
        val answer = client.send(builder.build(), java.net.http.HttpResponse.BodyHandlers.ofByteArray())
        val headers = Headers()
        answer.headers().map().forEach { (name, values) -> values.forEach { headers.append(name, it) } }
        return HttpCall(request, HttpResponse(HttpStatusCode(answer.statusCode()), headers, HttpBody.fromBytes(answer.body())))
    }
}

/*
 * Runs an HTTP server on a free loopback port and points a DefaultMediaPackageV2Client at it.
 * Tests set the reply with answer, then read what the client sent from the recorded fields. Each
 * request overwrites those fields, so only the latest call can be seen.
 */
package aws.sdk.kotlin.services.mediapackagev2

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * A loopback HTTP server that answers every request with [status], [headers] and [body], and
 * records the last request it saw.
 */
class Responder : AutoCloseable {
    var status = 200
    var headers: Map<String, String> = mapOf("Content-Type" to "application/json")
    var body = "{}"

    var requests = 0
    var rawPath: String? = null
    var rawQuery: String? = null
    var requestHeaders: Map<String, List<String>> = emptyMap()
    var requestBody = ""

    /**
     * Port 0 lets the OS pick a free port, which client reads back from server.address.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
    val client = DefaultMediaPackageV2Client("http://127.0.0.1:${server.address.port}")

    init {
        server.createContext("/") { exchange ->
            synchronized(this) {
                requests++
                rawPath = exchange.requestURI.rawPath
                rawQuery = exchange.requestURI.rawQuery
                requestHeaders = exchange.requestHeaders.mapKeys { it.key.lowercase() }
                requestBody = exchange.requestBody.readBytes().decodeToString()
            }
            val bytes = body.toByteArray()
            headers.forEach { (k, v) -> exchange.responseHeaders.set(k, v) }
            // A length of -1 tells HttpServer there is no body; 0 would mean a chunked reply.
            exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
            exchange.close()
        }
        server.start()
    }

    fun answer(status: Int, body: String, vararg headers: Pair<String, String>) {
        this.status = status
        this.body = body
        // A caller's pair named exactly "Content-Type" overrides the default, since the right-hand
        // map wins.
        this.headers = mapOf("Content-Type" to "application/json") + headers
    }

    override fun close() = server.stop(0)
}

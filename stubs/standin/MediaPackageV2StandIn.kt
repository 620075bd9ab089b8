// Stand-in for the MediaPackage V2 service, used to run the client and its tests; it is not the real
// service. It keeps channel groups, channels, origin endpoints, policies and harvest jobs in memory
// and answers the client's 16 operations as restJson1 over HTTP on 127.0.0.1.
package standin

import com.fasterxml.jackson.core.StreamWriteFeature
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.DecimalNode
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.fasterxml.jackson.databind.node.ObjectNode
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.IOException
import java.math.BigDecimal
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.Base64

/**
 * Every ARN carries this fixed region and account, whereas the service builds ARNs from the
 * caller's own region and account.
 */
private const val ARN_PREFIX = "arn:aws:mediapackagev2:local:000000000000:"

// Manifest list keys of an origin endpoint and the ending of each manifest's Url.
private val MANIFEST_ENDINGS = listOf(
    "HlsManifests" to ".m3u8",
    "LowLatencyHlsManifests" to ".m3u8",
    "DashManifests" to ".mpd",
    "MssManifests" to ".ism/Manifest",
)

/** An error answer: status code, `X-Amzn-ErrorType` code, message and, for 404, the missing resource type. */
private class Failure(val status: Int, val code: String, message: String, val resourceType: String? = null) : Exception(message)

private fun invalid(message: String) = Failure(400, "ValidationException", message)

private fun notFound(resourceType: String, message: String) = Failure(404, "ResourceNotFoundException", message, resourceType)

/**
 * One stored resource. [doc] is its current document (the keys a Get/Create answer carries), [created]
 * the answer of its create, returned again when the create is repeated with the same client token.
 */
private class Resource(val doc: ObjectNode, val clientToken: String?) {
    val created: ObjectNode = doc.deepCopy()
    val children = LinkedHashMap<String, Resource>()    // channels of a group, endpoints of a channel
    val harvestJobs = LinkedHashMap<String, Resource>() // harvest jobs of a group
    var policy: ObjectNode? = null                      // Policy (and CdnAuthConfiguration) as sent
}

class MediaPackageV2StandIn(port: Int = 0) {
    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
    val url: String = "http://127.0.0.1:${server.address.port}"

    private val mapper: ObjectMapper = JsonMapper.builder()
        .nodeFactory(JsonNodeFactory.withExactBigDecimals(true))
        .enable(DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS)
        .enable(StreamWriteFeature.WRITE_BIGDECIMAL_AS_PLAIN)
        .build()
    private val groups = LinkedHashMap<String, Resource>()
    private var lastMillis = 0L

    init {
        server.createContext("/") { handle(it) }
    }

    fun start(): MediaPackageV2StandIn {
        server.start()
        return this
    }

    fun stop() {
        server.stop(0)
    }

    /**
     * No request signature or credentials are checked here, whereas the service refuses requests
     * that are not signed with SigV4.
     */
    private fun handle(exchange: HttpExchange) {
        try {
            var status = 200
            var errorCode: String? = null
            val answer = try {
                val body = exchange.requestBody.readBytes()
                synchronized(this) { dispatch(exchange, body) }
            } catch (f: Failure) {
                status = f.status
                errorCode = f.code
                mapper.createObjectNode().put("Message", f.message).also { e -> f.resourceType?.let { e.put("ResourceTypeNotFound", it) } }
            } catch (e: Exception) {
                status = 500
                errorCode = "InternalServerException"
                mapper.createObjectNode().put("Message", e.toString())
            }
            val bytes = mapper.writeValueAsBytes(answer)
            exchange.responseHeaders.set("Content-Type", "application/json")
            errorCode?.let { exchange.responseHeaders.set("X-Amzn-ErrorType", it) }
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.write(bytes)
        } finally {
            exchange.close()
        }
    }

    private fun dispatch(exchange: HttpExchange, body: ByteArray): ObjectNode {
        // Labels are single percent-encoded segments, so split the raw path before decoding.
        val s = exchange.requestURI.rawPath.split("/").drop(1).map(::decode)
        // Query parameters decoded likewise; the first of repeated parameters wins.
        val query = (exchange.requestURI.rawQuery ?: "").split("&").filter { it.isNotEmpty() }
            .map { it.substringBefore("=") to it.substringAfter("=", "") }
            .reversed().associate { (k, v) -> decode(k) to decode(v) }
        val token = exchange.requestHeaders.getFirst("x-amzn-client-token")
        // Labels sit at the odd positions: /channelGroup/{g}/channel/{c}/originEndpoint/{e}/harvestJob/{j}.
        val shape = s.mapIndexed { i, part -> if (i % 2 == 1) "*" else part }.joinToString("/")
        val e = "channelGroup/*/channel/*/originEndpoint/*"
        return when ("${exchange.requestMethod} $shape") {
            "POST channelGroup" -> createChannelGroup(readBody(body), token)
            "GET channelGroup" -> page(groups.values.map { pick(it.doc, "Arn", "ChannelGroupName", "CreatedAt", "ModifiedAt", "Description") }, query)
            "PUT channelGroup/*" -> updateChannelGroup(s[1], readBody(body))
            "POST channelGroup/*/channel" -> createChannel(s[1], readBody(body), token)
            "GET channelGroup/*/channel" -> page(
                group(s[1]).children.values.map { pick(it.doc, "Arn", "ChannelGroupName", "ChannelName", "InputType", "CreatedAt", "ModifiedAt", "Description") },
                query,
            )
            "PUT channelGroup/*/channel/*" -> updateChannel(s[1], s[3], readBody(body))
            "PUT channelGroup/*/channel/*/policy" -> {
                // The policy text is stored as sent without being parsed, whereas the service
                // refuses a policy document that is not valid.
                channel(s[1], s[3]).policy = pick(readBody(body), "Policy")
                mapper.createObjectNode()
            }
            "POST channelGroup/*/channel/*/reset" -> pick(channel(s[1], s[3]).doc, "Arn", "ChannelGroupName", "ChannelName").set<ObjectNode>("ResetAt", now())
            "POST channelGroup/*/channel/*/originEndpoint" -> createOriginEndpoint(s[1], s[3], readBody(body), token)
            "GET $e" -> endpoint(s[1], s[3], s[5]).doc.deepCopy()
            "GET $e/policy" -> {
                val endpoint = endpoint(s[1], s[3], s[5])
                val policy = endpoint.policy ?: throw Failure(404, "ResourceNotFoundException", "Origin endpoint ${s[5]} has no policy")
                pick(endpoint.doc, "ChannelGroupName", "ChannelName", "OriginEndpointName").setAll<ObjectNode>(policy)
            }
            "POST $e/policy" -> {
                endpoint(s[1], s[3], s[5]).policy = pick(readBody(body), "Policy", "CdnAuthConfiguration")
                mapper.createObjectNode()
            }
            "POST $e/reset" -> pick(endpoint(s[1], s[3], s[5]).doc, "Arn", "ChannelGroupName", "ChannelName", "OriginEndpointName").set<ObjectNode>("ResetAt", now())
            "POST $e/harvestJob" -> createHarvestJob(s[1], s[3], s[5], readBody(body), token)
            "GET $e/harvestJob/*" -> {
                endpoint(s[1], s[3], s[5])
                val job = group(s[1]).harvestJobs[s[7]]?.doc
                if (job == null || job.path("ChannelName").asText() != s[3] || job.path("OriginEndpointName").asText() != s[5]) {
                    throw notFound("HARVEST_JOB", "Harvest job ${s[7]} not found")
                }
                job.deepCopy()
            }
            "GET channelGroup/*/harvestJob" -> page(
                group(s[1]).harvestJobs.values.map { it.doc }
                    .filter { job -> query["channelName"]?.let { job.path("ChannelName").asText() == it } ?: true }
                    .filter { job -> query["originEndpointName"]?.let { job.path("OriginEndpointName").asText() == it } ?: true }
                    .filter { job -> query["includeStatus"]?.let { job.path("Status").asText() == it } ?: true }
                    .map { job -> job.deepCopy().also { it.remove("Tags") } },
                query,
            )
            else -> throw Failure(404, "ResourceNotFoundException", "No operation for ${exchange.requestMethod} ${exchange.requestURI.rawPath}")
        }
    }

    private fun createChannelGroup(body: ObjectNode, token: String?): ObjectNode {
        // Names are checked only for being non-empty strings; the service also limits the
        // characters and length a name may have.
        val g = name(body, "ChannelGroupName")
        return create(groups, g, "Channel group", token) {
            val doc = mapper.createObjectNode()
            doc.put("Arn", "${ARN_PREFIX}channelGroup/$g")
            doc.put("ChannelGroupName", g)
            // The egress domain is made up under .localhost and no server answers on it, unlike
            // the domain the service assigns; the manifest Urls built for origin endpoints point
            // there too.
            doc.put("EgressDomain", "$g.egress.localhost")
            copy(body, doc, "Description")
            body.get("tags")?.let { doc.set<JsonNode>("Tags", it) }
            doc
        }
    }

    private fun updateChannelGroup(g: String, body: ObjectNode): ObjectNode {
        val doc = group(g).doc
        copy(body, doc, "Description")
        return lowercaseTags(modified(doc))
    }

    private fun createChannel(g: String, body: ObjectNode, token: String?): ObjectNode {
        val group = group(g)
        val c = name(body, "ChannelName")
        return create(group.children, c, "Channel", token) {
            val doc = mapper.createObjectNode()
            doc.put("Arn", "${ARN_PREFIX}channelGroup/$g/channel/$c")
            doc.put("ChannelGroupName", g)
            doc.put("ChannelName", c)
            copy(body, doc, "Description")
            doc.put("InputType", body.path("InputType").textValue() ?: "HLS")
            val ingest = doc.putArray("IngestEndpoints")
            for (id in listOf("1", "2")) {
                ingest.addObject().put("Id", id).put("Url", "$url/in/v1/$g/$id/$c/index")
            }
            body.get("tags")?.let { doc.set<JsonNode>("Tags", it) }
            doc
        }
    }

    private fun updateChannel(g: String, c: String, body: ObjectNode): ObjectNode {
        val doc = channel(g, c).doc
        copy(body, doc, "Description", "OutputHeaderConfiguration")
        return lowercaseTags(modified(doc))
    }

    private fun createOriginEndpoint(g: String, c: String, body: ObjectNode, token: String?): ObjectNode {
        val channel = channel(g, c)
        val e = name(body, "OriginEndpointName")
        // Only the presence of ContainerType is checked here, not that it is one of the container
        // types the service accepts.
        name(body, "ContainerType")
        return create(channel.children, e, "Origin endpoint", token) {
            val doc = mapper.createObjectNode()
            doc.put("Arn", "${ARN_PREFIX}channelGroup/$g/channel/$c/originEndpoint/$e")
            doc.put("ChannelGroupName", g)
            doc.put("ChannelName", c)
            doc.put("OriginEndpointName", e)
            copy(body, doc, "ContainerType", "Description", "Segment", "StartoverWindowSeconds", "ForceEndpointErrorConfiguration")
            for ((key, ending) in MANIFEST_ENDINGS) {
                val sent = body.get(key) ?: continue
                if (sent !is ArrayNode) throw invalid("$key must be a list")
                val manifests = doc.putArray(key)
                for (manifest in sent) {
                    val copy = (manifest as? ObjectNode)?.deepCopy() ?: throw invalid("$key holds a manifest that is not an object")
                    val manifestName = name(copy, "ManifestName")
                    copy.put("Url", "https://$g.egress.localhost/out/v1/$g/$c/$e/$manifestName$ending")
                    manifests.add(copy)
                }
            }
            copy(body, doc, "Tags")
            doc
        }
    }

    private fun createHarvestJob(g: String, c: String, e: String, body: ObjectNode, token: String?): ObjectNode {
        endpoint(g, c, e)
        val j = name(body, "HarvestJobName")
        return create(group(g).harvestJobs, j, "Harvest job", token) {
            val doc = mapper.createObjectNode()
            doc.put("Arn", "${ARN_PREFIX}channelGroup/$g/harvestJob/$j")
            doc.put("ChannelGroupName", g)
            doc.put("ChannelName", c)
            doc.put("OriginEndpointName", e)
            doc.put("HarvestJobName", j)
            copy(body, doc, "Description", "Destination", "HarvestedManifests", "ScheduleConfiguration")
            // A job stays QUEUED for good here, since nothing ever runs it; the service moves a
            // job on to later states such as IN_PROGRESS and COMPLETED.
            doc.put("Status", "QUEUED")
            copy(body, doc, "Tags")
            doc
        }
    }

    /** Stores a new resource under [name], or answers a repeated create, or refuses a duplicate name. */
    private fun create(siblings: MutableMap<String, Resource>, name: String, what: String, token: String?, build: () -> ObjectNode): ObjectNode {
        val existing = siblings[name]
        if (existing != null) {
            if (token != null && token == existing.clientToken) return existing.created.deepCopy()
            throw Failure(409, "ConflictException", "$what $name already exists")
        }
        val doc = build()
        val at = now()
        doc.set<JsonNode>("CreatedAt", at)
        doc.set<JsonNode>("ModifiedAt", at)
        val resource = Resource(withETag(doc), token)
        siblings[name] = resource
        return resource.created.deepCopy()
    }

    private fun modified(doc: ObjectNode): ObjectNode {
        doc.set<JsonNode>("ModifiedAt", now())
        return withETag(doc)
    }

    private fun withETag(doc: ObjectNode): ObjectNode {
        doc.remove("ETag")
        val hash = MessageDigest.getInstance("SHA-256").digest(mapper.writeValueAsBytes(doc))
        doc.put("ETag", hash.take(16).joinToString("") { "%02x".format(it) })
        return doc
    }

    private fun lowercaseTags(doc: ObjectNode): ObjectNode {
        val answer = doc.deepCopy()
        answer.remove("Tags")?.let { answer.set<JsonNode>("tags", it) }
        return answer
    }

    private fun group(g: String) = groups[g] ?: throw notFound("CHANNEL_GROUP", "Channel group $g not found")

    private fun channel(g: String, c: String) = group(g).children[c] ?: throw notFound("CHANNEL", "Channel $c not found")

    private fun endpoint(g: String, c: String, e: String) = channel(g, c).children[e] ?: throw notFound("ORIGIN_ENDPOINT", "Origin endpoint $e not found")

    /** One page of [items] by the maxResults and nextToken query parameters; NextToken is left out on the last page. */
    private fun page(items: List<ObjectNode>, query: Map<String, String>): ObjectNode {
        val max = query["maxResults"]?.let { it.toIntOrNull()?.takeIf { n -> n > 0 } ?: throw invalid("maxResults must be a positive integer") } ?: 100
        val start = query["nextToken"]?.let { parsePageToken(it)?.takeIf { n -> n in 0..items.size } ?: throw invalid("nextToken is not valid") } ?: 0
        val end = minOf(items.size, start + max)
        val answer = mapper.createObjectNode()
        answer.putArray("Items").addAll(items.subList(start, end))
        if (end < items.size) answer.put("NextToken", Base64.getUrlEncoder().encodeToString("next:$end".toByteArray()))
        return answer
    }

    private fun parsePageToken(token: String): Int? =
        try {
            String(Base64.getUrlDecoder().decode(token)).removePrefix("next:").toIntOrNull()
        } catch (e: IllegalArgumentException) {
            null
        }

    private fun readBody(bytes: ByteArray): ObjectNode {
        if (bytes.isEmpty()) return mapper.createObjectNode()
        val tree = try {
            mapper.readTree(bytes)
        } catch (e: IOException) {
            throw invalid("The request body is not valid JSON")
        }
        return tree as? ObjectNode ?: throw invalid("The request body must be a JSON object")
    }

    /** The required non-empty string [key] of [body]. */
    private fun name(body: ObjectNode, key: String): String =
        body.path(key).textValue()?.takeIf { it.isNotEmpty() } ?: throw invalid("$key is required")

    private fun copy(from: ObjectNode, to: ObjectNode, vararg keys: String) {
        for (key in keys) {
            val value = from.get(key)
            if (value != null && !value.isNull) to.set<JsonNode>(key, value.deepCopy())
        }
    }

    private fun pick(from: ObjectNode, vararg keys: String): ObjectNode = mapper.createObjectNode().also { copy(from, it, *keys) }

    /** Now as epoch seconds with a millisecond fraction, always later than the previous call. */
    private fun now(): JsonNode {
        lastMillis = maxOf(System.currentTimeMillis(), lastMillis + 1)
        return DecimalNode.valueOf(BigDecimal.valueOf(lastMillis, 3))
    }

    // Percent-decoding only: a "+" stays a plus sign.
    private fun decode(text: String): String = URLDecoder.decode(text.replace("+", "%2B"), Charsets.UTF_8)
}

fun main(args: Array<String>) {
    val standIn = MediaPackageV2StandIn(args.getOrNull(0)?.toInt() ?: 0).start()
    println("MediaPackage V2 stand-in listening on ${standIn.url}")
}

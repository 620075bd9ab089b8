/*
 * Runs each client operation end to end against MediaPackageV2StandIn, which is started once
 * before all tests and stopped after them. Every test makes its own resources under fresh names,
 * so one test's resources do not collide with another's. Helpers chain the required parents: a
 * group, then a channel in it, then an origin endpoint, then a harvest job. The checks cover
 * echoed fields, generated ARNs and URLs, paging through nextToken, conflicts on repeated creates,
 * ResourceNotFoundException naming the missing level, and names holding a slash.
 */
package aws.sdk.kotlin.services.mediapackagev2

import aws.sdk.kotlin.services.mediapackagev2.model.*
import aws.smithy.kotlin.runtime.time.Instant
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.TestInstance
import org.junit.jupiter.api.assertThrows
import standin.MediaPackageV2StandIn
import java.util.UUID

/** Each operation through the client against the stand-in. */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class MediaPackageV2ClientTest {
    private val standIn = MediaPackageV2StandIn(port = 0)
    /**
     * The client is built in start() from standIn.url after standIn.start(), and lateinit lets the
     * field exist before then.
     */
    private lateinit var client: DefaultMediaPackageV2Client

    @BeforeAll
    fun start() {
        standIn.start()
        client = DefaultMediaPackageV2Client(standIn.url)
    }

    @AfterAll
    fun stop() = standIn.stop()

    /**
     * Appends "-" and the first eight characters of a random UUID, so fresh("g") gives "g-" plus
     * eight hex digits. This keeps names unique across tests that share standIn.
     */
    private fun fresh(prefix: String) = "$prefix-${UUID.randomUUID().toString().take(8)}"

    /**
     * also returns the new name itself, not the create response, so callers can chain it into the
     * next helper.
     */
    private fun newGroup() = fresh("g").also { n -> client.createChannelGroup(CreateChannelGroupRequest { channelGroupName = n }) }

    private fun newChannel(g: String) = fresh("c").also { n -> client.createChannel(CreateChannelRequest { channelGroupName = g; channelName = n }) }

    /**
     * Every endpoint made here uses the Ts container and one HLS manifest named "index".
     */
    private fun newEndpoint(g: String, c: String) = fresh("e").also { n ->
        client.createOriginEndpoint(CreateOriginEndpointRequest {
            channelGroupName = g; channelName = c; originEndpointName = n; containerType = ContainerType.Ts
            hlsManifests = listOf(CreateHlsManifestConfiguration { manifestName = "index" })
        })
    }

    /**
     * Creates a job that sets only its four labels, leaving destination and schedule unset.
     */
    private fun newJob(g: String, c: String, e: String) = fresh("j").also { n ->
        client.createHarvestJob(CreateHarvestJobRequest { channelGroupName = g; channelName = c; originEndpointName = e; harvestJobName = n })
    }

    @Test
    fun createChannelGroup() {
        val g = fresh("g")
        val r = client.createChannelGroup(CreateChannelGroupRequest { channelGroupName = g; description = "Live"; tags = mapOf("team" to "news") })
        // The ARN must end with channelGroup/ and the group name, and egressDomain must be the
        // group name followed by a fixed suffix.
        assertTrue(r.arn!!.endsWith(":channelGroup/$g"), r.arn)
        assertEquals(g, r.channelGroupName)
        assertEquals("$g.egress.localhost", r.egressDomain)
        assertEquals("Live", r.description)
        assertEquals(mapOf("team" to "news"), r.tags)
    }

    @Test
    fun updateChannelGroup() {
        val g = fresh("g")
        val created = client.createChannelGroup(CreateChannelGroupRequest { channelGroupName = g; description = "old" })
        val r = client.updateChannelGroup(UpdateChannelGroupRequest { channelGroupName = g; description = "new" })
        assertEquals("new", r.description)
        // The update must keep arn and createdAt unchanged and move modifiedAt strictly forward.
        assertEquals(created.arn, r.arn)
        assertEquals(created.createdAt, r.createdAt)
        assertTrue(r.modifiedAt!!.value > created.modifiedAt!!.value)
    }

    @Test
    fun listChannelGroups() {
        // Creates three groups of this test's own and reads them in pages of at most 2 until
        // nextToken is null. Groups from other tests may be listed too, so the checks are
        // containment, at least two pages, and no name seen twice across pages.
        val mine = List(3) { newGroup() }
        val seen = mutableListOf<String>()
        var token: String? = null
        var pages = 0
        do {
            val page = client.listChannelGroups(ListChannelGroupsRequest { maxResults = 2; nextToken = token })
            assertTrue(page.items!!.size <= 2)
            seen += page.items!!.map { it.channelGroupName!! }
            token = page.nextToken
            pages++
        } while (token != null)
        assertTrue(pages >= 2)
        assertTrue(seen.containsAll(mine), "$seen")
        assertEquals(seen.size, seen.toSet().size)
    }

    @Test
    fun createChannel() {
        val g = newGroup()
        val c = fresh("c")
        val r = client.createChannel(CreateChannelRequest {
            channelGroupName = g; channelName = c; description = "d"; inputType = InputType.Cmaf; tags = mapOf("k" to "v")
        })
        // A channel's ARN nests under its group: for group g and channel c it ends with
        // channelGroup/g/channel/c.
        assertTrue(r.arn.endsWith(":channelGroup/$g/channel/$c"), r.arn)
        assertEquals(InputType.Cmaf, r.inputType)
        assertEquals("d", r.description)
        assertEquals(mapOf("k" to "v"), r.tags)
        // Two ingest endpoints are expected, numbered 1 and 2 between the group and channel names,
        // each ending in /index.
        assertEquals(listOf("${standIn.url}/in/v1/$g/1/$c/index", "${standIn.url}/in/v1/$g/2/$c/index"), r.ingestEndpoints!!.map { it.url })
    }

    @Test
    fun updateChannel() {
        val g = newGroup()
        val c = fresh("c")
        val created = client.createChannel(CreateChannelRequest { channelGroupName = g; channelName = c; description = "old" })
        val r = client.updateChannel(UpdateChannelRequest {
            channelGroupName = g; channelName = c; description = "new"; outputHeaderConfiguration = OutputHeaderConfiguration { publishMqcs = true }
        })
        assertEquals("new", r.description)
        assertEquals(true, r.outputHeaderConfiguration?.publishMqcs)
        assertEquals(created.arn, r.arn)
        assertNotNull(r.eTag)
        assertNotEquals(created.eTag, r.eTag)
    }

    @Test
    fun listChannels() {
        val g = newGroup()
        val names = List(3) { newChannel(g) }
        val first = client.listChannels(ListChannelsRequest { channelGroupName = g; maxResults = 2 })
        // Channels list in creation order. The first page holds two of them plus a nextToken, and
        // the second holds the third alone with no token.
        assertEquals(names.take(2), first.items!!.map { it.channelName })
        assertNotNull(first.nextToken)
        val second = client.listChannels(ListChannelsRequest { channelGroupName = g; maxResults = 2; nextToken = first.nextToken })
        assertEquals(names.drop(2), second.items!!.map { it.channelName })
        assertNull(second.nextToken)
        // A channel created without inputType is expected to list as Hls.
        assertEquals(InputType.Hls, second.items!![0].inputType)
    }

    @Test
    fun putChannelPolicy() {
        val g = newGroup()
        val c = newChannel(g)
        assertNotNull(client.putChannelPolicy(PutChannelPolicyRequest { channelGroupName = g; channelName = c; policy = "{}" }))
        val ex = assertThrows<ResourceNotFoundException> {
            // A policy put on a channel that does not exist, named by appending -x, must report
            // Channel as the missing type.
            client.putChannelPolicy(PutChannelPolicyRequest { channelGroupName = g; channelName = "$c-x"; policy = "{}" })
        }
        assertEquals(ResourceTypeNotFound.Channel, ex.resourceTypeNotFound)
    }

    @Test
    fun resetChannelState() {
        val g = newGroup()
        val c = fresh("c")
        val created = client.createChannel(CreateChannelRequest { channelGroupName = g; channelName = c })
        val r = client.resetChannelState(ResetChannelStateRequest { channelGroupName = g; channelName = c })
        assertEquals(created.arn, r.arn)
        assertEquals(c, r.channelName)
        // Resetting keeps the channel's ARN and name and gives a resetAt later than createdAt.
        assertTrue(r.resetAt!!.value > created.createdAt.value)
    }

    @Test
    fun createOriginEndpoint() {
        val g = newGroup()
        val c = newChannel(g)
        val e = fresh("e")
        val r = client.createOriginEndpoint(CreateOriginEndpointRequest {
            channelGroupName = g; channelName = c; originEndpointName = e; containerType = ContainerType.Cmaf
            hlsManifests = listOf(CreateHlsManifestConfiguration { manifestName = "index" })
            lowLatencyHlsManifests = listOf(CreateLowLatencyHlsManifestConfiguration { manifestName = "ll" })
            dashManifests = listOf(CreateDashManifestConfiguration { manifestName = "dash" })
            mssManifests = listOf(CreateMssManifestConfiguration { manifestName = "smooth" })
        })
        // Each manifest URL is base plus the manifest name and a type suffix: index.m3u8 for HLS,
        // ll.m3u8 for low-latency HLS, dash.mpd for DASH and smooth.ism/Manifest for MSS.
        val base = "https://$g.egress.localhost/out/v1/$g/$c/$e"
        assertTrue(r.arn!!.endsWith(":channelGroup/$g/channel/$c/originEndpoint/$e"), r.arn)
        assertEquals(ContainerType.Cmaf, r.containerType)
        assertEquals(listOf("$base/index.m3u8"), r.hlsManifests!!.map { it.url })
        assertEquals(listOf("$base/ll.m3u8"), r.lowLatencyHlsManifests!!.map { it.url })
        assertEquals(listOf("$base/dash.mpd"), r.dashManifests!!.map { it.url })
        assertEquals(listOf("$base/smooth.ism/Manifest"), r.mssManifests!!.map { it.url })
    }

    @Test
    fun getOriginEndpoint() {
        val g = newGroup()
        val c = newChannel(g)
        val e = fresh("e")
        client.createOriginEndpoint(CreateOriginEndpointRequest {
            channelGroupName = g; channelName = c; originEndpointName = e; containerType = ContainerType.Ts
            description = "desc"; startoverWindowSeconds = 600; tags = mapOf("k" to "v")
            hlsManifests = listOf(CreateHlsManifestConfiguration { manifestName = "main"; manifestWindowSeconds = 30 })
        })
        // Fields set at creation, startoverWindowSeconds 600 and manifestWindowSeconds 30
        // included, must come back unchanged from a separate get call.
        val r = client.getOriginEndpoint(GetOriginEndpointRequest { channelGroupName = g; channelName = c; originEndpointName = e })
        assertEquals(ContainerType.Ts, r.containerType)
        assertEquals("desc", r.description)
        assertEquals(600, r.startoverWindowSeconds)
        assertEquals(mapOf("k" to "v"), r.tags)
        val manifest = r.hlsManifests!!.single()
        assertEquals("main", manifest.manifestName)
        assertEquals(30, manifest.manifestWindowSeconds)
        assertEquals("https://$g.egress.localhost/out/v1/$g/$c/$e/main.m3u8", manifest.url)
    }

    @Test
    fun getOriginEndpointPolicy() {
        val g = newGroup()
        val c = newChannel(g)
        val e = newEndpoint(g, c)
        val request = GetOriginEndpointPolicyRequest { channelGroupName = g; channelName = c; originEndpointName = e }
        // Before any policy is put, getting one fails with ResourceNotFoundException.
        assertThrows<ResourceNotFoundException> { client.getOriginEndpointPolicy(request) }
        client.putOriginEndpointPolicy(PutOriginEndpointPolicyRequest { channelGroupName = g; channelName = c; originEndpointName = e; policy = "{\"v\":1}" })
        val r = client.getOriginEndpointPolicy(request)
        // The policy response must echo the three labels it was asked for.
        assertEquals(listOf(g, c, e), listOf(r.channelGroupName, r.channelName, r.originEndpointName))
        assertEquals("{\"v\":1}", r.policy)
        // The put set no cdnAuthConfiguration, so none comes back.
        assertNull(r.cdnAuthConfiguration)
    }

    @Test
    fun putOriginEndpointPolicy() {
        val g = newGroup()
        val c = newChannel(g)
        val e = newEndpoint(g, c)
        client.putOriginEndpointPolicy(PutOriginEndpointPolicyRequest { channelGroupName = g; channelName = c; originEndpointName = e; policy = "old" })
        // A second put replaces the policy text and adds the CDN settings, and the get afterwards
        // must show only the newer values.
        client.putOriginEndpointPolicy(PutOriginEndpointPolicyRequest {
            channelGroupName = g; channelName = c; originEndpointName = e; policy = "new"
            cdnAuthConfiguration = CdnAuthConfiguration { cdnIdentifierSecretArns = listOf("arn:s1", "arn:s2"); secretsRoleArn = "arn:role" }
        })
        val r = client.getOriginEndpointPolicy(GetOriginEndpointPolicyRequest { channelGroupName = g; channelName = c; originEndpointName = e })
        assertEquals("new", r.policy)
        assertEquals(listOf("arn:s1", "arn:s2"), r.cdnAuthConfiguration?.cdnIdentifierSecretArns)
        assertEquals("arn:role", r.cdnAuthConfiguration?.secretsRoleArn)
    }

    @Test
    fun resetOriginEndpointState() {
        val g = newGroup()
        val c = newChannel(g)
        val e = newEndpoint(g, c)
        val before = client.getOriginEndpoint(GetOriginEndpointRequest { channelGroupName = g; channelName = c; originEndpointName = e })
        val r = client.resetOriginEndpointState(ResetOriginEndpointStateRequest { channelGroupName = g; channelName = c; originEndpointName = e })
        assertEquals(before.arn, r.arn)
        assertEquals(listOf(g, c, e), listOf(r.channelGroupName, r.channelName, r.originEndpointName))
        // resetAt must be later than the createdAt read before the reset, and the three names must
        // come back as given.
        assertTrue(r.resetAt.value > before.createdAt!!.value)
    }

    @Test
    fun createHarvestJob() {
        val g = newGroup()
        val c = newChannel(g)
        val e = newEndpoint(g, c)
        val j = fresh("j")
        val r = client.createHarvestJob(CreateHarvestJobRequest {
            channelGroupName = g; channelName = c; originEndpointName = e; harvestJobName = j; description = "clip"; tags = mapOf("k" to "v")
            destination = Destination { s3Destination = S3DestinationConfig { bucketName = "bucket"; destinationPath = "out/" } }
            harvestedManifests = HarvestedManifests { hlsManifests = listOf(HarvestedHlsManifest { manifestName = "index" }) }
            scheduleConfiguration = HarvesterScheduleConfiguration {
                // startTime has a fractional .25 second part, given as a string, and must come
                // back equal to the same Instant.
                startTime = Instant.fromEpochSeconds("1766016000.25"); endTime = Instant.fromEpochSeconds(1766019600L)
            }
        })
        // A harvest job's ARN sits directly under its group, ending with
        // channelGroup/g/harvestJob/j, not under the channel or the endpoint.
        assertTrue(r.arn!!.endsWith(":channelGroup/$g/harvestJob/$j"), r.arn)
        // A newly created job is expected to be in status Queued.
        assertEquals(HarvestJobStatus.Queued, r.status)
        assertEquals(listOf(c, e), listOf(r.channelName, r.originEndpointName))
        assertEquals("clip", r.description)
        assertEquals(mapOf("k" to "v"), r.tags)
        assertEquals("bucket", r.destination?.s3Destination?.bucketName)
        assertEquals("out/", r.destination?.s3Destination?.destinationPath)
        assertEquals(listOf("index"), r.harvestedManifests?.hlsManifests?.map { it.manifestName })
        assertEquals(Instant.fromEpochSeconds("1766016000.25"), r.scheduleConfiguration?.startTime)
        assertEquals(Instant.fromEpochSeconds(1766019600L), r.scheduleConfiguration?.endTime)
    }

    @Test
    fun getHarvestJob() {
        val g = newGroup()
        val c = newChannel(g)
        val e = newEndpoint(g, c)
        val j = fresh("j")
        val created = client.createHarvestJob(CreateHarvestJobRequest {
            channelGroupName = g; channelName = c; originEndpointName = e; harvestJobName = j; description = "clip"
            // Only bucketName is set in the destination, and it must still come back through the
            // get call.
            destination = Destination { s3Destination = S3DestinationConfig { bucketName = "bucket" } }
        })
        val r = client.getHarvestJob(GetHarvestJobRequest { channelGroupName = g; channelName = c; originEndpointName = e; harvestJobName = j })
        assertEquals(created.arn, r.arn)
        assertEquals(created.createdAt, r.createdAt)
        assertEquals("clip", r.description)
        assertEquals("bucket", r.destination?.s3Destination?.bucketName)
        // The status read back must still be Queued, as it was at creation.
        assertEquals(HarvestJobStatus.Queued, r.status)
    }

    @Test
    fun listHarvestJobs() {
        val g = newGroup()
        val c = newChannel(g)
        val e1 = newEndpoint(g, c)
        val e2 = newEndpoint(g, c)
        val j1 = newJob(g, c, e1)
        val j2 = newJob(g, c, e2)
        val j3 = newJob(g, c, e1)
        // The local list fixes endpoint e1. this.status is needed because the parameter status
        // would otherwise shadow the builder property.
        fun list(status: HarvestJobStatus?, max: Int?, token: String?) = client.listHarvestJobs(ListHarvestJobsRequest {
            channelGroupName = g; channelName = c; originEndpointName = e1; this.status = status; maxResults = max; nextToken = token
        })
        // Filtering by e1 gives j1 and j3 in creation order, while filtering by group alone gives
        // all three jobs.
        assertEquals(listOf(j1, j3), list(null, null, null).items!!.map { it.harvestJobName })
        assertEquals(listOf(j1, j2, j3), client.listHarvestJobs(ListHarvestJobsRequest { channelGroupName = g }).items!!.map { it.harvestJobName })
        // A status that no job has gives an empty list rather than null.
        assertEquals(emptyList<HarvestJob>(), list(HarvestJobStatus.Completed, null, null).items)
        // With status Queued and maxResults 1, the two e1 jobs come one per page, and the second
        // page has no nextToken.
        val first = list(HarvestJobStatus.Queued, 1, null)
        assertEquals(listOf(j1), first.items!!.map { it.harvestJobName })
        val second = list(HarvestJobStatus.Queued, 1, first.nextToken!!)
        assertEquals(listOf(j3), second.items!!.map { it.harvestJobName })
        assertNull(second.nextToken)
    }

    @Test
    fun missingResourcesGiveResourceNotFoundNamingTheType() {
        val g = newGroup()
        val c = newChannel(g)
        val e = newEndpoint(g, c)
        // Each case makes exactly one name unknown, by appending -x or using none, and
        // resourceTypeNotFound must name that level.
        val cases = listOf(
            ResourceTypeNotFound.ChannelGroup to { client.getOriginEndpoint(GetOriginEndpointRequest { channelGroupName = "$g-x"; channelName = c; originEndpointName = e }) },
            ResourceTypeNotFound.Channel to { client.resetChannelState(ResetChannelStateRequest { channelGroupName = g; channelName = "$c-x" }) },
            ResourceTypeNotFound.OriginEndpoint to { client.getOriginEndpoint(GetOriginEndpointRequest { channelGroupName = g; channelName = c; originEndpointName = "$e-x" }) },
            ResourceTypeNotFound.HarvestJob to { client.getHarvestJob(GetHarvestJobRequest { channelGroupName = g; channelName = c; originEndpointName = e; harvestJobName = "none" }) },
        )
        for ((type, call) in cases) {
            val ex = assertThrows<ResourceNotFoundException> { call() }
            assertEquals(type, ex.resourceTypeNotFound)
        }
    }

    @Test
    fun repeatedCreateConflictsUnlessTheClientTokenMatches() {
        val g1 = newGroup()
        // Creating a group that already exists, without a client token, conflicts.
        assertThrows<ConflictException> { client.createChannelGroup(CreateChannelGroupRequest { channelGroupName = g1 }) }

        val g2 = fresh("g")
        val first = client.createChannelGroup(CreateChannelGroupRequest { channelGroupName = g2; clientToken = "t-$g2"; description = "first" })
        // The same clientToken returns the first group again, with the same ARN and createdAt. Its
        // description stays "first" even though the retry sent "second".
        val again = client.createChannelGroup(CreateChannelGroupRequest { channelGroupName = g2; clientToken = "t-$g2"; description = "second" })
        assertEquals(first.arn, again.arn)
        assertEquals("first", again.description)
        assertEquals(first.createdAt, again.createdAt)
        // A different token for a name that already exists conflicts.
        assertThrows<ConflictException> { client.createChannelGroup(CreateChannelGroupRequest { channelGroupName = g2; clientToken = "other" }) }
    }

    @Test
    fun labelHoldingSlashRoundTrips() {
        // fresh("a/b") gives a name such as "a/b-" plus eight characters, so the slash sits inside
        // a single path label. Each call below must reach the same group and channel.
        val g = fresh("a/b")
        client.createChannelGroup(CreateChannelGroupRequest { channelGroupName = g })
        assertEquals("moved", client.updateChannelGroup(UpdateChannelGroupRequest { channelGroupName = g; description = "moved" }).description)
        val c = "c/d"
        val channel = client.createChannel(CreateChannelRequest { channelGroupName = g; channelName = c })
        assertEquals(g, channel.channelGroupName)
        // Listing the group must show exactly the one channel, with its slash intact.
        assertEquals(listOf(c), client.listChannels(ListChannelsRequest { channelGroupName = g }).items!!.map { it.channelName })
        assertEquals(c, client.resetChannelState(ResetChannelStateRequest { channelGroupName = g; channelName = c }).channelName)
    }
}

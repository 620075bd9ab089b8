/*
 * Checks how the client reads response bodies by setting an answer on Responder and then making
 * one call that reads it. The cases are null list elements and map values, unknown keys,
 * fractional epoch timestamps, unknown enum strings and missing required members. One responder
 * and one client serve every test, and each helper sets a 200 answer right before its call.
 */
package aws.sdk.kotlin.services.mediapackagev2

import aws.sdk.kotlin.services.mediapackagev2.model.*
import aws.smithy.kotlin.runtime.time.Instant
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.TestInstance

/** How the deserializers read answers the responder gives. */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class DeserializerTest {
    private val responder = Responder()
    private val client = responder.client

    @AfterAll
    fun stop() = responder.close()

    /**
     * The request labels are fixed values, so only the answer body decides what the returned
     * response holds.
     */
    private fun createChannel(answer: String): CreateChannelResponse {
        responder.answer(200, answer)
        return client.createChannel(CreateChannelRequest { channelGroupName = "g"; channelName = "c" })
    }

    private fun getOriginEndpoint(answer: String): GetOriginEndpointResponse {
        responder.answer(200, answer)
        return client.getOriginEndpoint(GetOriginEndpointRequest { channelGroupName = "g"; channelName = "c"; originEndpointName = "e" })
    }

    private fun getHarvestJob(answer: String): GetHarvestJobResponse {
        responder.answer(200, answer)
        return client.getHarvestJob(GetHarvestJobRequest { channelGroupName = "g"; channelName = "c"; originEndpointName = "e"; harvestJobName = "j" })
    }

    /**
     * Builds an expected Instant from whole seconds plus nanoseconds, so time(1, 500_000_000)
     * means 1.5 seconds.
     */
    private fun time(seconds: Long, nanos: Long) = Instant(java.time.Instant.ofEpochSecond(seconds, nanos))

    @Test
    fun nullListElementsAndNullMapValuesAreDropped() {
        // [null, {...}, null] leaves one endpoint with Url "u", and {"a":"1","b":null} leaves only
        // the a entry.
        val channel = createChannel("""{"IngestEndpoints":[null,{"Id":"1","Url":"u"},null],"Tags":{"a":"1","b":null}}""")
        assertEquals(listOf("u"), channel.ingestEndpoints!!.map { it.url })
        assertEquals(mapOf("a" to "1"), channel.tags)

        val endpoint = getOriginEndpoint("""{"HlsManifests":[null,{"ManifestName":"m","Url":"u"}],"Tags":{"x":null}}""")
        assertEquals(listOf("m"), endpoint.hlsManifests!!.map { it.manifestName })
        // A map whose only value is null comes back as an empty map, not as null.
        assertEquals(emptyMap<String, String>(), endpoint.tags)

        responder.answer(200, """{"Items":[null,{"ChannelGroupName":"g1"},null],"NextToken":"t"}""")
        val groups = client.listChannelGroups(ListChannelGroupsRequest {})
        assertEquals(listOf("g1"), groups.items!!.map { it.channelGroupName })
        assertEquals("t", groups.nextToken)
    }

    @Test
    fun unknownKeysAreSkipped() {
        // Unknown values of any shape, nested objects and arrays included, are skipped whole.
        // ChannelName and Description placed after them are still read.
        val channel = createChannel("""{"New":{"a":[1,{"b":null}],"c":"d"},"ChannelName":"c1","Odd":[[]],"Description":"d","Num":1.5}""")
        assertEquals("c1", channel.channelName)
        assertEquals("d", channel.description)

        responder.answer(200, """{"Items":[{"Extra":{"x":1},"HarvestJobName":"j1","More":[true]}],"Later":"x"}""")
        val jobs = client.listHarvestJobs(ListHarvestJobsRequest { channelGroupName = "g"; channelName = "c"; originEndpointName = "e" })
        assertEquals(listOf("j1"), jobs.items!!.map { it.harvestJobName })
    }

    @Test
    fun fractionalEpochSecondsAreReadExactly() {
        // 1700000000.123456789 has 19 significant digits, more than a Double holds, so the
        // expected 123456789 nanoseconds need every digit read exactly. A whole number gives 0
        // nanoseconds.
        val channel = createChannel("""{"CreatedAt":1700000000.123456789,"ModifiedAt":1700000000}""")
        assertEquals(time(1700000000, 123456789), channel.createdAt)
        assertEquals(time(1700000000, 0), channel.modifiedAt)

        // 1.5 splits into 1 second and 500000000 nanoseconds, and a ninth fraction digit of 1
        // becomes exactly 1 nanosecond.
        val job = getHarvestJob("""{"ScheduleConfiguration":{"StartTime":1.5,"EndTime":1766019600.000000001}}""")
        assertEquals(time(1, 500_000_000), job.scheduleConfiguration?.startTime)
        assertEquals(time(1766019600, 1), job.scheduleConfiguration?.endTime)
    }

    @Test
    fun unknownEnumValuesComeBackAsSdkUnknown() {
        // A string that matches no known value is kept inside SdkUnknown instead of failing the
        // call.
        assertEquals(InputType.SdkUnknown("RTMP"), createChannel("""{"InputType":"RTMP"}""").inputType)
        assertEquals(ContainerType.SdkUnknown("MP4"), getOriginEndpoint("""{"ContainerType":"MP4"}""").containerType)
        assertEquals(HarvestJobStatus.SdkUnknown("PAUSED"), getHarvestJob("""{"Status":"PAUSED"}""").status)
    }

    @Test
    fun missingRequiredMembersAreFilledByCorrectErrors() {
        // Only ChannelName is present. correctErrors fills the missing required strings with ""
        // and the missing timestamps with epoch second 0.
        val channel = createChannel("""{"ChannelName":"c1"}""")
        assertEquals("", channel.arn)
        assertEquals("", channel.channelGroupName)
        assertEquals("c1", channel.channelName)
        assertEquals(Instant.fromEpochSeconds(0L), channel.createdAt)
        assertEquals(Instant.fromEpochSeconds(0L), channel.modifiedAt)

        // An empty body still yields a response, with its required members defaulted the same way.
        responder.answer(200, "")
        val reset = client.resetOriginEndpointState(ResetOriginEndpointStateRequest { channelGroupName = "g"; channelName = "c"; originEndpointName = "e" })
        assertEquals("", reset.originEndpointName)
        assertEquals(Instant.fromEpochSeconds(0L), reset.resetAt)

        val manifest = getOriginEndpoint("""{"HlsManifests":[{}]}""").hlsManifests!!.single()
        assertEquals("", manifest.manifestName)
        assertEquals("", manifest.url)
    }
}

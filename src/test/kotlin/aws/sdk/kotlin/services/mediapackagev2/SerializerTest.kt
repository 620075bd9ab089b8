/*
 * Drives the generated client against one shared Responder and checks what reached the wire. Path
 * labels that are null or blank must be rejected before any request goes out. Labels must be
 * percent-encoded as single path segments, with other members moved to the query. Client tokens
 * must be sent as given or freshly generated, and null members must be left out of the JSON body.
 * The PER_CLASS lifecycle keeps one Responder and client across all tests until stop closes them,
 * and answerOk restores the 200 "{}" reply before each test.
 */
package aws.sdk.kotlin.services.mediapackagev2

import aws.sdk.kotlin.services.mediapackagev2.model.*
import com.fasterxml.jackson.databind.ObjectMapper
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.TestInstance
import org.junit.jupiter.api.assertAll
import org.junit.jupiter.api.assertThrows

/** What the serializers put on the wire, as the responder records it. */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class SerializerTest {
    private val responder = Responder()
    private val client = responder.client

    @AfterAll
    fun stop() = responder.close()

    @BeforeEach
    fun answerOk() = responder.answer(200, "{}")

    /**
     * Null when the header was not sent; single() throws if it came more than once.
     */
    private fun token() = responder.requestHeaders["x-amzn-client-token"]?.single()

    /**
     * An empty request body is read as "{}", so a call that sends no body gives an empty set
     * rather than a parse error.
     */
    private fun bodyKeys() = ObjectMapper().readTree(responder.requestBody.ifEmpty { "{}" }).fieldNames().asSequence().toSet()

    @Test
    fun nullPathLabelFailsBeforeSending() {
        // Each call leaves its last path label null and sets the rest.
        val calls: List<Pair<String, () -> Any>> = listOf(
            "updateChannelGroup" to { client.updateChannelGroup(UpdateChannelGroupRequest { description = "d" }) },
            "createChannel" to { client.createChannel(CreateChannelRequest { channelName = "c" }) },
            "updateChannel" to { client.updateChannel(UpdateChannelRequest { channelGroupName = "g" }) },
            "listChannels" to { client.listChannels(ListChannelsRequest {}) },
            "putChannelPolicy" to { client.putChannelPolicy(PutChannelPolicyRequest { channelGroupName = "g"; policy = "p" }) },
            "resetChannelState" to { client.resetChannelState(ResetChannelStateRequest { channelGroupName = "g" }) },
            "createOriginEndpoint" to {
                client.createOriginEndpoint(CreateOriginEndpointRequest { channelGroupName = "g"; originEndpointName = "e"; containerType = ContainerType.Ts })
            },
            "getOriginEndpoint" to { client.getOriginEndpoint(GetOriginEndpointRequest { channelGroupName = "g"; channelName = "c" }) },
            "getOriginEndpointPolicy" to { client.getOriginEndpointPolicy(GetOriginEndpointPolicyRequest { channelGroupName = "g"; channelName = "c" }) },
            "putOriginEndpointPolicy" to { client.putOriginEndpointPolicy(PutOriginEndpointPolicyRequest { channelGroupName = "g"; channelName = "c"; policy = "p" }) },
            "resetOriginEndpointState" to { client.resetOriginEndpointState(ResetOriginEndpointStateRequest { channelGroupName = "g"; channelName = "c" }) },
            "createHarvestJob" to { client.createHarvestJob(CreateHarvestJobRequest { channelGroupName = "g"; channelName = "c"; harvestJobName = "j" }) },
            "getHarvestJob" to { client.getHarvestJob(GetHarvestJobRequest { channelGroupName = "g"; channelName = "c"; originEndpointName = "e" }) },
            "listHarvestJobs" to { client.listHarvestJobs(ListHarvestJobsRequest { channelName = "c"; originEndpointName = "e" }) },
        )
        // assertAll runs every call even after one fails, so one report names each operation that
        // did not throw or that reached the server.
        assertAll(calls.map { (name, call) ->
            {
                // Comparing the request count before and after shows the check happens before
                // sending; if a request did go out, rawPath in the message shows where it went.
                val before = responder.requests
                assertThrows<IllegalArgumentException>(name) { call() }
                assertEquals(before, responder.requests, "$name sent a request to ${responder.rawPath}")
            }
        })
    }

    @Test
    fun listHarvestJobsRejectsBlankNames() {
        // Empty and whitespace-only names must both fail, for either label, and none of the four
        // attempts may reach the server.
        val before = responder.requests
        val names = listOf("c" to "", "c" to "  ", "" to "e", " " to "e")
        for ((c, e) in names) {
            assertThrows<IllegalArgumentException>("channelName=$c originEndpointName=$e") {
                client.listHarvestJobs(ListHarvestJobsRequest { channelGroupName = "g"; channelName = c; originEndpointName = e })
            }
        }
        assertEquals(before, responder.requests)
    }

    @Test
    fun labelHoldingSlashStaysOneSegment() {
        // The "/" inside the label becomes %2F, so the server sees one segment, not an extra path
        // level.
        client.updateChannelGroup(UpdateChannelGroupRequest { channelGroupName = "a/b" })
        assertEquals("/channelGroup/a%2Fb", responder.rawPath)
        // The space becomes %20, not "+".
        client.getOriginEndpointPolicy(GetOriginEndpointPolicyRequest { channelGroupName = "a/b"; channelName = "c/d"; originEndpointName = "e f" })
        assertEquals("/channelGroup/a%2Fb/channel/c%2Fd/originEndpoint/e%20f/policy", responder.rawPath)
        // Only channelGroupName stays in the path. channelName, originEndpointName and status go
        // into the query, with status sent as includeStatus=IN_PROGRESS.
        client.listHarvestJobs(ListHarvestJobsRequest { channelGroupName = "a/b"; channelName = "c/d"; originEndpointName = "e"; status = HarvestJobStatus.InProgress })
        assertEquals("/channelGroup/a%2Fb/harvestJob", responder.rawPath)
        // The query is compared as a set, so the order of its parameters is not checked.
        assertEquals(setOf("channelName=c%2Fd", "originEndpointName=e", "includeStatus=IN_PROGRESS"), responder.rawQuery!!.split("&").toSet())
    }

    @Test
    fun clientTokenIsSentAsGivenOrFresh() {
        // Each lambda takes the token to set; null leaves clientToken unset.
        val creates: List<Pair<String, (String?) -> Any>> = listOf(
            "createChannelGroup" to { t -> client.createChannelGroup(CreateChannelGroupRequest { channelGroupName = "g"; clientToken = t }) },
            "createChannel" to { t -> client.createChannel(CreateChannelRequest { channelGroupName = "g"; channelName = "c"; clientToken = t }) },
            "createOriginEndpoint" to { t ->
                client.createOriginEndpoint(CreateOriginEndpointRequest {
                    channelGroupName = "g"; channelName = "c"; originEndpointName = "e"; containerType = ContainerType.Ts; clientToken = t
                })
            },
            "createHarvestJob" to { t ->
                client.createHarvestJob(CreateHarvestJobRequest { channelGroupName = "g"; channelName = "c"; originEndpointName = "e"; harvestJobName = "j"; clientToken = t })
            },
        )
        for ((name, create) in creates) {
            // A token the caller gives must arrive unchanged in the x-amzn-client-token header.
            create("my-token-1")
            assertEquals("my-token-1", token(), name)
            // With no token set, two calls must each carry a non-blank token, and the two must
            // differ, so a token is not reused between calls.
            create(null)
            val first = token()
            create(null)
            val second = token()
            assertFalse(first.isNullOrBlank(), name)
            assertFalse(second.isNullOrBlank(), name)
            assertNotEquals(first, second, name)
        }
    }

    @Test
    fun nullMembersAreLeftOutOfTheBody() {
        // ChannelGroupName appears in the body only here; in the later requests the group name is
        // a path label and stays out of the body.
        client.createChannelGroup(CreateChannelGroupRequest { channelGroupName = "g" })
        assertEquals(setOf("ChannelGroupName"), bodyKeys())
        client.createChannel(CreateChannelRequest { channelGroupName = "g"; channelName = "c" })
        assertEquals(setOf("ChannelName"), bodyKeys())
        client.updateChannelGroup(UpdateChannelGroupRequest { channelGroupName = "g" })
        // An update with only path labels set must send no body keys, whether it sends no body or
        // "{}".
        assertEquals(emptySet<String>(), bodyKeys())
        client.updateChannel(UpdateChannelRequest { channelGroupName = "g"; channelName = "c" })
        assertEquals(emptySet<String>(), bodyKeys())
        client.createOriginEndpoint(CreateOriginEndpointRequest { channelGroupName = "g"; channelName = "c"; originEndpointName = "e"; containerType = ContainerType.Ism })
        // ContainerType is set, so it appears in the body beside OriginEndpointName, while the two
        // path labels do not.
        assertEquals(setOf("OriginEndpointName", "ContainerType"), bodyKeys())
        client.createHarvestJob(CreateHarvestJobRequest { channelGroupName = "g"; channelName = "c"; originEndpointName = "e"; harvestJobName = "j" })
        assertEquals(setOf("HarvestJobName"), bodyKeys())
        client.putOriginEndpointPolicy(PutOriginEndpointPolicyRequest { channelGroupName = "g"; channelName = "c"; originEndpointName = "e"; policy = "p" })
        assertEquals(setOf("Policy"), bodyKeys())
    }
}

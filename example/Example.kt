// Runs a few operations against a MediaPackage V2 endpoint and prints what comes back.
// Usage: mvn -q compile exec:java -Dexec.mainClass=example.ExampleKt -Dexec.args=http://127.0.0.1:8080
package example

import aws.sdk.kotlin.services.mediapackagev2.DefaultMediaPackageV2Client
import aws.sdk.kotlin.services.mediapackagev2.model.ContainerType
import aws.sdk.kotlin.services.mediapackagev2.model.CreateChannelGroupRequest
import aws.sdk.kotlin.services.mediapackagev2.model.CreateChannelRequest
import aws.sdk.kotlin.services.mediapackagev2.model.CreateHarvestJobRequest
import aws.sdk.kotlin.services.mediapackagev2.model.CreateHlsManifestConfiguration
import aws.sdk.kotlin.services.mediapackagev2.model.CreateOriginEndpointRequest
import aws.sdk.kotlin.services.mediapackagev2.model.Destination
import aws.sdk.kotlin.services.mediapackagev2.model.GetHarvestJobRequest
import aws.sdk.kotlin.services.mediapackagev2.model.GetOriginEndpointRequest
import aws.sdk.kotlin.services.mediapackagev2.model.HarvestedHlsManifest
import aws.sdk.kotlin.services.mediapackagev2.model.HarvestedManifests
import aws.sdk.kotlin.services.mediapackagev2.model.HarvesterScheduleConfiguration
import aws.sdk.kotlin.services.mediapackagev2.model.ListChannelsRequest
import aws.sdk.kotlin.services.mediapackagev2.model.ListHarvestJobsRequest
import aws.sdk.kotlin.services.mediapackagev2.model.S3DestinationConfig
import aws.sdk.kotlin.services.mediapackagev2.model.Segment
import aws.sdk.kotlin.services.mediapackagev2.model.UpdateChannelRequest
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Runs each call in turn on one client and prints the reply; any failed call throws and ends the
 * run, so later steps are skipped.
 */
fun main(args: Array<String>) {
    // Uses the first program argument as the endpoint URL, or the local address when no argument
    // is given.
    val client = DefaultMediaPackageV2Client(args.firstOrNull() ?: "http://127.0.0.1:8080")

    val group = client.createChannelGroup(CreateChannelGroupRequest { channelGroupName = "live"; description = "Live events" })
    println("channel group ${group.channelGroupName}: ${group.arn}, egress ${group.egressDomain}")

    // The names "live", "news" and "hls" are repeated as literals in every later request, so
    // renaming a resource means changing each occurrence.
    val channel = client.createChannel(CreateChannelRequest { channelGroupName = "live"; channelName = "news" })
    println("channel ${channel.channelName}: ${channel.arn}")
    // The ingest endpoint list is nullable, so the safe call prints nothing when the reply has
    // none.
    channel.ingestEndpoints?.forEach { println("  ingest ${it.id}: ${it.url}") }

    val endpoint = client.createOriginEndpoint(CreateOriginEndpointRequest {
        channelGroupName = "live"
        channelName = "news"
        originEndpointName = "hls"
        containerType = ContainerType.Ts
        // Asks for six-second segments; the endpoint's manifests list these segments.
        segment = Segment { segmentName = "segment"; segmentDurationSeconds = 6 }
        // The manifest name "index" is the one the harvest job below refers to in its harvested
        // manifests.
        hlsManifests = listOf(CreateHlsManifestConfiguration { manifestName = "index" })
    })
    println("origin endpoint ${endpoint.originEndpointName}: ${endpoint.arn}")

    val job = client.createHarvestJob(CreateHarvestJobRequest {
        channelGroupName = "live"
        channelName = "news"
        originEndpointName = "hls"
        harvestJobName = "highlights"
        // The harvest job writes to the "archive" bucket under the "news/" prefix.
        destination = Destination { s3Destination = S3DestinationConfig { bucketName = "archive"; destinationPath = "news/" } }
        harvestedManifests = HarvestedManifests { hlsManifests = listOf(HarvestedHlsManifest { manifestName = "index" }) }
        scheduleConfiguration = HarvesterScheduleConfiguration {
            // The two epoch-second values differ by 3600, so the harvest window is one hour long.
            startTime = Instant.fromEpochSeconds(1766016000L)
            endTime = Instant.fromEpochSeconds(1766019600L)
        }
    })
    // Prints the status's raw string; a missing status prints as "null" because the template
    // formats the null.
    println("harvest job ${job.harvestJobName}: ${job.status?.value}")

    // Reads back the endpoint just created to show the playback URL of each manifest.
    val read = client.getOriginEndpoint(GetOriginEndpointRequest { channelGroupName = "live"; channelName = "news"; originEndpointName = "hls" })
    read.hlsManifests?.forEach { println("  manifest ${it.manifestName}: ${it.url}") }

    val updated = client.updateChannel(UpdateChannelRequest { channelGroupName = "live"; channelName = "news"; description = "Newsroom feed" })
    // The eTag is the version the update produced.
    println("updated channel ${updated.channelName}: ${updated.description}, ETag ${updated.eTag}")

    // Prints only the items in this one reply, and nothing when items is null.
    client.listChannels(ListChannelsRequest { channelGroupName = "live" }).items?.forEach {
        println("listed channel ${it.channelName}: ${it.description}, modified ${it.modifiedAt}")
    }
    val jobs = client.listHarvestJobs(ListHarvestJobsRequest { channelGroupName = "live"; channelName = "news"; originEndpointName = "hls" })
    jobs.items?.forEach { println("listed harvest job ${it.harvestJobName}: ${it.status?.value}") }
    // Fetches the same job by all four names to show the destination and window the service
    // stored.
    val again = client.getHarvestJob(GetHarvestJobRequest { channelGroupName = "live"; channelName = "news"; originEndpointName = "hls"; harvestJobName = "highlights" })
    println("harvest job ${again.harvestJobName} to s3://${again.destination?.s3Destination?.bucketName}/${again.destination?.s3Destination?.destinationPath}, window ${again.scheduleConfiguration?.startTime} .. ${again.scheduleConfiguration?.endTime}")
}

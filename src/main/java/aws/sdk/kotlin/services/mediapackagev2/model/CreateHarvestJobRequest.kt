package aws.sdk.kotlin.services.mediapackagev2.model

/**
 * The request to create a harvest job.
 */
public class CreateHarvestJobRequest private constructor(builder: Builder) {
    /**
     * The name that describes the channel group.
     */
    public val channelGroupName: kotlin.String? = builder.channelGroupName

    /**
     * The name that describes the channel.
     */
    public val channelName: kotlin.String? = builder.channelName

    /**
     * A unique token that makes the request idempotent.
     */
    public val clientToken: kotlin.String? = builder.clientToken

    /**
     * The description of the resource.
     */
    public val description: kotlin.String? = builder.description

    /**
     * Where the harvested content is written.
     */
    public val destination: Destination? = builder.destination

    /**
     * The name that describes the harvest job.
     */
    public val harvestJobName: kotlin.String? = builder.harvestJobName

    /**
     * The manifests that the harvest job harvests.
     */
    public val harvestedManifests: HarvestedManifests? = builder.harvestedManifests

    /**
     * The name that describes the origin endpoint.
     */
    public val originEndpointName: kotlin.String? = builder.originEndpointName

    /**
     * The time window of the harvest job.
     */
    public val scheduleConfiguration: HarvesterScheduleConfiguration? = builder.scheduleConfiguration

    /**
     * The tags assigned to the resource.
     */
    public val tags: Map<kotlin.String, kotlin.String>? = builder.tags

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): CreateHarvestJobRequest = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The name that describes the channel group.
         */
        public var channelGroupName: kotlin.String? = null

        /**
         * The name that describes the channel.
         */
        public var channelName: kotlin.String? = null

        /**
         * A unique token that makes the request idempotent.
         */
        public var clientToken: kotlin.String? = null

        /**
         * The description of the resource.
         */
        public var description: kotlin.String? = null

        /**
         * Where the harvested content is written.
         */
        public var destination: Destination? = null

        /**
         * The name that describes the harvest job.
         */
        public var harvestJobName: kotlin.String? = null

        /**
         * The manifests that the harvest job harvests.
         */
        public var harvestedManifests: HarvestedManifests? = null

        /**
         * The name that describes the origin endpoint.
         */
        public var originEndpointName: kotlin.String? = null

        /**
         * The time window of the harvest job.
         */
        public var scheduleConfiguration: HarvesterScheduleConfiguration? = null

        /**
         * The tags assigned to the resource.
         */
        public var tags: Map<kotlin.String, kotlin.String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateHarvestJobRequest = CreateHarvestJobRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}

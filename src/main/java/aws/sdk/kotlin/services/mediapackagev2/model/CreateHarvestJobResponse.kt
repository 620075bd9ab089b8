package aws.sdk.kotlin.services.mediapackagev2.model

/**
 * The harvest job that was created.
 */
public class CreateHarvestJobResponse private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (ARN) of the resource.
     */
    public val arn: kotlin.String? = builder.arn

    /**
     * The name that describes the channel group.
     */
    public val channelGroupName: kotlin.String? = builder.channelGroupName

    /**
     * The name that describes the channel.
     */
    public val channelName: kotlin.String? = builder.channelName

    /**
     * The date and time the resource was created.
     */
    public val createdAt: aws.smithy.kotlin.runtime.time.Instant? = builder.createdAt

    /**
     * The description of the resource.
     */
    public val description: kotlin.String? = builder.description

    /**
     * Where the harvested content is written.
     */
    public val destination: Destination? = builder.destination

    /**
     * The ETag that identifies the current version of the resource.
     */
    public val eTag: kotlin.String? = builder.eTag

    /**
     * The error message when the harvest job failed.
     */
    public val errorMessage: kotlin.String? = builder.errorMessage

    /**
     * The name that describes the harvest job.
     */
    public val harvestJobName: kotlin.String? = builder.harvestJobName

    /**
     * The manifests that the harvest job harvests.
     */
    public val harvestedManifests: HarvestedManifests? = builder.harvestedManifests

    /**
     * The date and time the resource was last modified.
     */
    public val modifiedAt: aws.smithy.kotlin.runtime.time.Instant? = builder.modifiedAt

    /**
     * The name that describes the origin endpoint.
     */
    public val originEndpointName: kotlin.String? = builder.originEndpointName

    /**
     * The time window of the harvest job.
     */
    public val scheduleConfiguration: HarvesterScheduleConfiguration? = builder.scheduleConfiguration

    /**
     * The status of the harvest job.
     */
    public val status: HarvestJobStatus? = builder.status

    /**
     * The tags assigned to the resource.
     */
    public val tags: Map<kotlin.String, kotlin.String>? = builder.tags

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): CreateHarvestJobResponse = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The Amazon Resource Name (ARN) of the resource.
         */
        public var arn: kotlin.String? = null

        /**
         * The name that describes the channel group.
         */
        public var channelGroupName: kotlin.String? = null

        /**
         * The name that describes the channel.
         */
        public var channelName: kotlin.String? = null

        /**
         * The date and time the resource was created.
         */
        public var createdAt: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The description of the resource.
         */
        public var description: kotlin.String? = null

        /**
         * Where the harvested content is written.
         */
        public var destination: Destination? = null

        /**
         * The ETag that identifies the current version of the resource.
         */
        public var eTag: kotlin.String? = null

        /**
         * The error message when the harvest job failed.
         */
        public var errorMessage: kotlin.String? = null

        /**
         * The name that describes the harvest job.
         */
        public var harvestJobName: kotlin.String? = null

        /**
         * The manifests that the harvest job harvests.
         */
        public var harvestedManifests: HarvestedManifests? = null

        /**
         * The date and time the resource was last modified.
         */
        public var modifiedAt: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The name that describes the origin endpoint.
         */
        public var originEndpointName: kotlin.String? = null

        /**
         * The time window of the harvest job.
         */
        public var scheduleConfiguration: HarvesterScheduleConfiguration? = null

        /**
         * The status of the harvest job.
         */
        public var status: HarvestJobStatus? = null

        /**
         * The tags assigned to the resource.
         */
        public var tags: Map<kotlin.String, kotlin.String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateHarvestJobResponse = CreateHarvestJobResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}

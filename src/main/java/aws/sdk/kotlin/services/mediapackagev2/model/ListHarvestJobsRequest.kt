package aws.sdk.kotlin.services.mediapackagev2.model

/**
 * The request to list the harvest jobs of a channel group.
 */
public class ListHarvestJobsRequest private constructor(builder: Builder) {
    /**
     * The name that describes the channel group.
     */
    public val channelGroupName: kotlin.String? = builder.channelGroupName

    /**
     * The name that describes the channel.
     */
    public val channelName: kotlin.String? = builder.channelName

    /**
     * The maximum number of results to return in one page.
     */
    public val maxResults: kotlin.Int? = builder.maxResults

    /**
     * The token that continues a paginated listing.
     */
    public val nextToken: kotlin.String? = builder.nextToken

    /**
     * The name that describes the origin endpoint.
     */
    public val originEndpointName: kotlin.String? = builder.originEndpointName

    /**
     * Only harvest jobs with this status are listed.
     */
    public val status: HarvestJobStatus? = builder.status

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ListHarvestJobsRequest = Builder().apply(block).build()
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
         * The maximum number of results to return in one page.
         */
        public var maxResults: kotlin.Int? = null

        /**
         * The token that continues a paginated listing.
         */
        public var nextToken: kotlin.String? = null

        /**
         * The name that describes the origin endpoint.
         */
        public var originEndpointName: kotlin.String? = null

        /**
         * Only harvest jobs with this status are listed.
         */
        public var status: HarvestJobStatus? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListHarvestJobsRequest = ListHarvestJobsRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}

package aws.sdk.kotlin.services.mediapackagev2.model

/**
 * One page of harvest jobs.
 */
public class ListHarvestJobsResponse private constructor(builder: Builder) {
    /**
     * The harvest jobs in this page.
     */
    public val items: List<HarvestJob>? = builder.items

    /**
     * The token that continues a paginated listing.
     */
    public val nextToken: kotlin.String? = builder.nextToken

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ListHarvestJobsResponse = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The harvest jobs in this page.
         */
        public var items: List<HarvestJob>? = null

        /**
         * The token that continues a paginated listing.
         */
        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListHarvestJobsResponse = ListHarvestJobsResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}

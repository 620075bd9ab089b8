package aws.sdk.kotlin.services.mediapackagev2.model

/**
 * The request to list the channels of a channel group.
 */
public class ListChannelsRequest private constructor(builder: Builder) {
    /**
     * The name that describes the channel group.
     */
    public val channelGroupName: kotlin.String? = builder.channelGroupName

    /**
     * The maximum number of results to return in one page.
     */
    public val maxResults: kotlin.Int? = builder.maxResults

    /**
     * The token that continues a paginated listing.
     */
    public val nextToken: kotlin.String? = builder.nextToken

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ListChannelsRequest = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The name that describes the channel group.
         */
        public var channelGroupName: kotlin.String? = null

        /**
         * The maximum number of results to return in one page.
         */
        public var maxResults: kotlin.Int? = null

        /**
         * The token that continues a paginated listing.
         */
        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListChannelsRequest = ListChannelsRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}

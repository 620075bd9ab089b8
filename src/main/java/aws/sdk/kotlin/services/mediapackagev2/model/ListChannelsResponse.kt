package aws.sdk.kotlin.services.mediapackagev2.model

/**
 * One page of channels.
 */
public class ListChannelsResponse private constructor(builder: Builder) {
    /**
     * The channels in this page.
     */
    public val items: List<ChannelListConfiguration>? = builder.items

    /**
     * The token that continues a paginated listing.
     */
    public val nextToken: kotlin.String? = builder.nextToken

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ListChannelsResponse = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The channels in this page.
         */
        public var items: List<ChannelListConfiguration>? = null

        /**
         * The token that continues a paginated listing.
         */
        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListChannelsResponse = ListChannelsResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}

package aws.sdk.kotlin.services.mediapackagev2.model

/**
 * One page of channel groups.
 */
public class ListChannelGroupsResponse private constructor(builder: Builder) {
    /**
     * The channel groups in this page.
     */
    public val items: List<ChannelGroupListConfiguration>? = builder.items

    /**
     * The token that continues a paginated listing.
     */
    public val nextToken: kotlin.String? = builder.nextToken

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ListChannelGroupsResponse = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The channel groups in this page.
         */
        public var items: List<ChannelGroupListConfiguration>? = null

        /**
         * The token that continues a paginated listing.
         */
        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListChannelGroupsResponse = ListChannelGroupsResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}

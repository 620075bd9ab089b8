package aws.sdk.kotlin.services.mediapackagev2.model

/**
 * The request to create a channel group.
 */
public class CreateChannelGroupRequest private constructor(builder: Builder) {
    /**
     * The name that describes the channel group.
     */
    public val channelGroupName: kotlin.String? = builder.channelGroupName

    /**
     * A unique token that makes the request idempotent.
     */
    public val clientToken: kotlin.String? = builder.clientToken

    /**
     * The description of the resource.
     */
    public val description: kotlin.String? = builder.description

    /**
     * The tags assigned to the resource.
     */
    public val tags: Map<kotlin.String, kotlin.String>? = builder.tags

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): CreateChannelGroupRequest = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The name that describes the channel group.
         */
        public var channelGroupName: kotlin.String? = null

        /**
         * A unique token that makes the request idempotent.
         */
        public var clientToken: kotlin.String? = null

        /**
         * The description of the resource.
         */
        public var description: kotlin.String? = null

        /**
         * The tags assigned to the resource.
         */
        public var tags: Map<kotlin.String, kotlin.String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateChannelGroupRequest = CreateChannelGroupRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}

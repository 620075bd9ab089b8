package aws.sdk.kotlin.services.mediapackagev2.model

/**
 * The request to create a channel.
 */
public class CreateChannelRequest private constructor(builder: Builder) {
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
     * The input type of the channel.
     */
    public val inputType: InputType? = builder.inputType

    /**
     * The tags assigned to the resource.
     */
    public val tags: Map<kotlin.String, kotlin.String>? = builder.tags

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): CreateChannelRequest = Builder().apply(block).build()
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
         * The input type of the channel.
         */
        public var inputType: InputType? = null

        /**
         * The tags assigned to the resource.
         */
        public var tags: Map<kotlin.String, kotlin.String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateChannelRequest = CreateChannelRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}

package aws.sdk.kotlin.services.mediapackagev2.model

/**
 * The request to reset the state of a channel.
 */
public class ResetChannelStateRequest private constructor(builder: Builder) {
    /**
     * The name that describes the channel group.
     */
    public val channelGroupName: kotlin.String? = builder.channelGroupName

    /**
     * The name that describes the channel.
     */
    public val channelName: kotlin.String? = builder.channelName

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ResetChannelStateRequest = Builder().apply(block).build()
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

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ResetChannelStateRequest = ResetChannelStateRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}

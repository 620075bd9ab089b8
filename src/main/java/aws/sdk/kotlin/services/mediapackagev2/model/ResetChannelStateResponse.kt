package aws.sdk.kotlin.services.mediapackagev2.model

/**
 * The channel whose state was reset.
 */
public class ResetChannelStateResponse private constructor(builder: Builder) {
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
     * The date and time the state was reset.
     */
    public val resetAt: aws.smithy.kotlin.runtime.time.Instant? = builder.resetAt

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ResetChannelStateResponse = Builder().apply(block).build()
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
         * The date and time the state was reset.
         */
        public var resetAt: aws.smithy.kotlin.runtime.time.Instant? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ResetChannelStateResponse = ResetChannelStateResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}

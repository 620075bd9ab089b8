package aws.sdk.kotlin.services.mediapackagev2.model

/**
 * A channel as listed by ListChannels.
 */
public class ChannelListConfiguration private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (ARN) of the channel.
     */
    public val arn: kotlin.String? = builder.arn

    /**
     * The name of the channel group.
     */
    public val channelGroupName: kotlin.String? = builder.channelGroupName

    /**
     * The name of the channel.
     */
    public val channelName: kotlin.String? = builder.channelName

    /**
     * The date and time the channel was created.
     */
    public val createdAt: aws.smithy.kotlin.runtime.time.Instant? = builder.createdAt

    /**
     * The channel's description.
     */
    public val description: kotlin.String? = builder.description

    /**
     * The input type of the channel.
     */
    public val inputType: InputType? = builder.inputType

    /**
     * The date and time the channel was modified.
     */
    public val modifiedAt: aws.smithy.kotlin.runtime.time.Instant? = builder.modifiedAt

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ChannelListConfiguration = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The Amazon Resource Name (ARN) of the channel.
         */
        public var arn: kotlin.String? = null

        /**
         * The name of the channel group.
         */
        public var channelGroupName: kotlin.String? = null

        /**
         * The name of the channel.
         */
        public var channelName: kotlin.String? = null

        /**
         * The date and time the channel was created.
         */
        public var createdAt: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The channel's description.
         */
        public var description: kotlin.String? = null

        /**
         * The input type of the channel.
         */
        public var inputType: InputType? = null

        /**
         * The date and time the channel was modified.
         */
        public var modifiedAt: aws.smithy.kotlin.runtime.time.Instant? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ChannelListConfiguration = ChannelListConfiguration(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}

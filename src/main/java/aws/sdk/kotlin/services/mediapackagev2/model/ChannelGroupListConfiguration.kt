package aws.sdk.kotlin.services.mediapackagev2.model

/**
 * A channel group as listed by ListChannelGroups.
 */
public class ChannelGroupListConfiguration private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (ARN) of the channel group.
     */
    public val arn: kotlin.String? = builder.arn

    /**
     * The name of the channel group.
     */
    public val channelGroupName: kotlin.String? = builder.channelGroupName

    /**
     * The date and time the channel group was created.
     */
    public val createdAt: aws.smithy.kotlin.runtime.time.Instant? = builder.createdAt

    /**
     * The channel group's description.
     */
    public val description: kotlin.String? = builder.description

    /**
     * The date and time the channel group was modified.
     */
    public val modifiedAt: aws.smithy.kotlin.runtime.time.Instant? = builder.modifiedAt

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ChannelGroupListConfiguration = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The Amazon Resource Name (ARN) of the channel group.
         */
        public var arn: kotlin.String? = null

        /**
         * The name of the channel group.
         */
        public var channelGroupName: kotlin.String? = null

        /**
         * The date and time the channel group was created.
         */
        public var createdAt: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The channel group's description.
         */
        public var description: kotlin.String? = null

        /**
         * The date and time the channel group was modified.
         */
        public var modifiedAt: aws.smithy.kotlin.runtime.time.Instant? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ChannelGroupListConfiguration = ChannelGroupListConfiguration(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}

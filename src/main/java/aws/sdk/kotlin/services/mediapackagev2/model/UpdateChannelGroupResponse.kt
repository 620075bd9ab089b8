package aws.sdk.kotlin.services.mediapackagev2.model

/**
 * The channel group after the update.
 */
public class UpdateChannelGroupResponse private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (ARN) of the resource.
     */
    public val arn: kotlin.String? = builder.arn

    /**
     * The name that describes the channel group.
     */
    public val channelGroupName: kotlin.String? = builder.channelGroupName

    /**
     * The date and time the resource was created.
     */
    public val createdAt: aws.smithy.kotlin.runtime.time.Instant? = builder.createdAt

    /**
     * The description of the resource.
     */
    public val description: kotlin.String? = builder.description

    /**
     * The output domain where the source stream is sent.
     */
    public val egressDomain: kotlin.String? = builder.egressDomain

    /**
     * The date and time the resource was last modified.
     */
    public val modifiedAt: aws.smithy.kotlin.runtime.time.Instant? = builder.modifiedAt

    /**
     * The tags assigned to the resource.
     */
    public val tags: Map<kotlin.String, kotlin.String>? = builder.tags

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateChannelGroupResponse = Builder().apply(block).build()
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
         * The date and time the resource was created.
         */
        public var createdAt: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The description of the resource.
         */
        public var description: kotlin.String? = null

        /**
         * The output domain where the source stream is sent.
         */
        public var egressDomain: kotlin.String? = null

        /**
         * The date and time the resource was last modified.
         */
        public var modifiedAt: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The tags assigned to the resource.
         */
        public var tags: Map<kotlin.String, kotlin.String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateChannelGroupResponse = UpdateChannelGroupResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}

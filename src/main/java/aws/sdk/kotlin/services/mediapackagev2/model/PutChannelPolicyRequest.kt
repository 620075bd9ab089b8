package aws.sdk.kotlin.services.mediapackagev2.model

/**
 * The request to attach a policy to a channel.
 */
public class PutChannelPolicyRequest private constructor(builder: Builder) {
    /**
     * The name that describes the channel group.
     */
    public val channelGroupName: kotlin.String? = builder.channelGroupName

    /**
     * The name that describes the channel.
     */
    public val channelName: kotlin.String? = builder.channelName

    /**
     * The IAM policy document, as a JSON string.
     */
    public val policy: kotlin.String? = builder.policy

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): PutChannelPolicyRequest = Builder().apply(block).build()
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
         * The IAM policy document, as a JSON string.
         */
        public var policy: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PutChannelPolicyRequest = PutChannelPolicyRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}

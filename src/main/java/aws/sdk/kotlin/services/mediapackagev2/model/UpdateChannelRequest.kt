package aws.sdk.kotlin.services.mediapackagev2.model

/**
 * The request to update a channel.
 */
public class UpdateChannelRequest private constructor(builder: Builder) {
    /**
     * The name that describes the channel group.
     */
    public val channelGroupName: kotlin.String? = builder.channelGroupName

    /**
     * The name that describes the channel.
     */
    public val channelName: kotlin.String? = builder.channelName

    /**
     * The description of the resource.
     */
    public val description: kotlin.String? = builder.description

    /**
     * The CMSD header settings of the channel.
     */
    public val outputHeaderConfiguration: OutputHeaderConfiguration? = builder.outputHeaderConfiguration

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateChannelRequest = Builder().apply(block).build()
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
         * The description of the resource.
         */
        public var description: kotlin.String? = null

        /**
         * The CMSD header settings of the channel.
         */
        public var outputHeaderConfiguration: OutputHeaderConfiguration? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateChannelRequest = UpdateChannelRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}

package aws.sdk.kotlin.services.mediapackagev2.model

/**
 * The request to update a channel group.
 */
public class UpdateChannelGroupRequest private constructor(builder: Builder) {
    /**
     * The name that describes the channel group.
     */
    public val channelGroupName: kotlin.String? = builder.channelGroupName

    /**
     * The description of the resource.
     */
    public val description: kotlin.String? = builder.description

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateChannelGroupRequest = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The name that describes the channel group.
         */
        public var channelGroupName: kotlin.String? = null

        /**
         * The description of the resource.
         */
        public var description: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateChannelGroupRequest = UpdateChannelGroupRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}

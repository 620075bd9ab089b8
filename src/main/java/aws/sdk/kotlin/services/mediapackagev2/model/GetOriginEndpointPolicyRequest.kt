package aws.sdk.kotlin.services.mediapackagev2.model

/**
 * The request to get the policy of an origin endpoint.
 */
public class GetOriginEndpointPolicyRequest private constructor(builder: Builder) {
    /**
     * The name that describes the channel group.
     */
    public val channelGroupName: kotlin.String? = builder.channelGroupName

    /**
     * The name that describes the channel.
     */
    public val channelName: kotlin.String? = builder.channelName

    /**
     * The name that describes the origin endpoint.
     */
    public val originEndpointName: kotlin.String? = builder.originEndpointName

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): GetOriginEndpointPolicyRequest = Builder().apply(block).build()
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
         * The name that describes the origin endpoint.
         */
        public var originEndpointName: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetOriginEndpointPolicyRequest = GetOriginEndpointPolicyRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}

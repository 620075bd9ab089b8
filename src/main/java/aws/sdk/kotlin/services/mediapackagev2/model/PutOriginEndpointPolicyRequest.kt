package aws.sdk.kotlin.services.mediapackagev2.model

/**
 * The request to attach a policy to an origin endpoint.
 */
public class PutOriginEndpointPolicyRequest private constructor(builder: Builder) {
    /**
     * The CDN authorization settings of the policy.
     */
    public val cdnAuthConfiguration: CdnAuthConfiguration? = builder.cdnAuthConfiguration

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

    /**
     * The IAM policy document, as a JSON string.
     */
    public val policy: kotlin.String? = builder.policy

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): PutOriginEndpointPolicyRequest = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The CDN authorization settings of the policy.
         */
        public var cdnAuthConfiguration: CdnAuthConfiguration? = null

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

        /**
         * The IAM policy document, as a JSON string.
         */
        public var policy: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PutOriginEndpointPolicyRequest = PutOriginEndpointPolicyRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}

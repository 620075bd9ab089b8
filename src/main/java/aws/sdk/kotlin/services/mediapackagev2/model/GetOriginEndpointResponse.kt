package aws.sdk.kotlin.services.mediapackagev2.model

/**
 * The origin endpoint that was asked for.
 */
public class GetOriginEndpointResponse private constructor(builder: Builder) {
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
     * The type of container attached to the origin endpoint.
     */
    public val containerType: ContainerType? = builder.containerType

    /**
     * The date and time the resource was created.
     */
    public val createdAt: aws.smithy.kotlin.runtime.time.Instant? = builder.createdAt

    /**
     * The description of the resource.
     */
    public val description: kotlin.String? = builder.description

    /**
     * The HLS manifests of the origin endpoint.
     */
    public val hlsManifests: List<GetHlsManifestConfiguration>? = builder.hlsManifests

    /**
     * The low-latency HLS manifests of the origin endpoint.
     */
    public val lowLatencyHlsManifests: List<GetLowLatencyHlsManifestConfiguration>? = builder.lowLatencyHlsManifests

    /**
     * The date and time the resource was last modified.
     */
    public val modifiedAt: aws.smithy.kotlin.runtime.time.Instant? = builder.modifiedAt

    /**
     * The name that describes the origin endpoint.
     */
    public val originEndpointName: kotlin.String? = builder.originEndpointName

    /**
     * The segment settings of the origin endpoint.
     */
    public val segment: Segment? = builder.segment

    /**
     * The size of the start-over window, in seconds.
     */
    public val startoverWindowSeconds: kotlin.Int? = builder.startoverWindowSeconds

    /**
     * The tags assigned to the resource.
     */
    public val tags: Map<kotlin.String, kotlin.String>? = builder.tags

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): GetOriginEndpointResponse = Builder().apply(block).build()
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
         * The type of container attached to the origin endpoint.
         */
        public var containerType: ContainerType? = null

        /**
         * The date and time the resource was created.
         */
        public var createdAt: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The description of the resource.
         */
        public var description: kotlin.String? = null

        /**
         * The HLS manifests of the origin endpoint.
         */
        public var hlsManifests: List<GetHlsManifestConfiguration>? = null

        /**
         * The low-latency HLS manifests of the origin endpoint.
         */
        public var lowLatencyHlsManifests: List<GetLowLatencyHlsManifestConfiguration>? = null

        /**
         * The date and time the resource was last modified.
         */
        public var modifiedAt: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The name that describes the origin endpoint.
         */
        public var originEndpointName: kotlin.String? = null

        /**
         * The segment settings of the origin endpoint.
         */
        public var segment: Segment? = null

        /**
         * The size of the start-over window, in seconds.
         */
        public var startoverWindowSeconds: kotlin.Int? = null

        /**
         * The tags assigned to the resource.
         */
        public var tags: Map<kotlin.String, kotlin.String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetOriginEndpointResponse = GetOriginEndpointResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}

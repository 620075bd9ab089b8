package aws.sdk.kotlin.services.mediapackagev2.model

/**
 * The origin endpoint that was created.
 */
public class CreateOriginEndpointResponse private constructor(builder: Builder) {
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
     * The DASH manifests of the origin endpoint.
     */
    public val dashManifests: List<GetDashManifestConfiguration>? = builder.dashManifests

    /**
     * The description of the resource.
     */
    public val description: kotlin.String? = builder.description

    /**
     * The ETag that identifies the current version of the resource.
     */
    public val eTag: kotlin.String? = builder.eTag

    /**
     * The conditions under which the endpoint returns errors.
     */
    public val forceEndpointErrorConfiguration: ForceEndpointErrorConfiguration? = builder.forceEndpointErrorConfiguration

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
     * The MSS manifests of the origin endpoint.
     */
    public val mssManifests: List<GetMssManifestConfiguration>? = builder.mssManifests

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
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): CreateOriginEndpointResponse = Builder().apply(block).build()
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
         * The DASH manifests of the origin endpoint.
         */
        public var dashManifests: List<GetDashManifestConfiguration>? = null

        /**
         * The description of the resource.
         */
        public var description: kotlin.String? = null

        /**
         * The ETag that identifies the current version of the resource.
         */
        public var eTag: kotlin.String? = null

        /**
         * The conditions under which the endpoint returns errors.
         */
        public var forceEndpointErrorConfiguration: ForceEndpointErrorConfiguration? = null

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
         * The MSS manifests of the origin endpoint.
         */
        public var mssManifests: List<GetMssManifestConfiguration>? = null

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
        internal fun build(): CreateOriginEndpointResponse = CreateOriginEndpointResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}

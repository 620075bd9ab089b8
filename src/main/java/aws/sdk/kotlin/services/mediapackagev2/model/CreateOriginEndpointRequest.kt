package aws.sdk.kotlin.services.mediapackagev2.model

/**
 * The request to create an origin endpoint.
 */
public class CreateOriginEndpointRequest private constructor(builder: Builder) {
    /**
     * The name that describes the channel group.
     */
    public val channelGroupName: kotlin.String? = builder.channelGroupName

    /**
     * The name that describes the channel.
     */
    public val channelName: kotlin.String? = builder.channelName

    /**
     * A unique token that makes the request idempotent.
     */
    public val clientToken: kotlin.String? = builder.clientToken

    /**
     * The type of container attached to the origin endpoint.
     */
    public val containerType: ContainerType? = builder.containerType

    /**
     * The DASH manifests to create.
     */
    public val dashManifests: List<CreateDashManifestConfiguration>? = builder.dashManifests

    /**
     * The description of the resource.
     */
    public val description: kotlin.String? = builder.description

    /**
     * The conditions under which the endpoint returns errors.
     */
    public val forceEndpointErrorConfiguration: ForceEndpointErrorConfiguration? = builder.forceEndpointErrorConfiguration

    /**
     * The HLS manifests to create.
     */
    public val hlsManifests: List<CreateHlsManifestConfiguration>? = builder.hlsManifests

    /**
     * The low-latency HLS manifests to create.
     */
    public val lowLatencyHlsManifests: List<CreateLowLatencyHlsManifestConfiguration>? = builder.lowLatencyHlsManifests

    /**
     * The MSS manifests to create.
     */
    public val mssManifests: List<CreateMssManifestConfiguration>? = builder.mssManifests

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
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): CreateOriginEndpointRequest = Builder().apply(block).build()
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
         * A unique token that makes the request idempotent.
         */
        public var clientToken: kotlin.String? = null

        /**
         * The type of container attached to the origin endpoint.
         */
        public var containerType: ContainerType? = null

        /**
         * The DASH manifests to create.
         */
        public var dashManifests: List<CreateDashManifestConfiguration>? = null

        /**
         * The description of the resource.
         */
        public var description: kotlin.String? = null

        /**
         * The conditions under which the endpoint returns errors.
         */
        public var forceEndpointErrorConfiguration: ForceEndpointErrorConfiguration? = null

        /**
         * The HLS manifests to create.
         */
        public var hlsManifests: List<CreateHlsManifestConfiguration>? = null

        /**
         * The low-latency HLS manifests to create.
         */
        public var lowLatencyHlsManifests: List<CreateLowLatencyHlsManifestConfiguration>? = null

        /**
         * The MSS manifests to create.
         */
        public var mssManifests: List<CreateMssManifestConfiguration>? = null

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
        internal fun build(): CreateOriginEndpointRequest = CreateOriginEndpointRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}

package aws.sdk.kotlin.services.mediapackagev2.model

/**
 * An origin endpoint as listed by its channel.
 */
public class OriginEndpointListConfiguration private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (ARN) of the origin endpoint.
     */
    public val arn: kotlin.String? = builder.arn

    /**
     * The name of the channel group.
     */
    public val channelGroupName: kotlin.String? = builder.channelGroupName

    /**
     * The name of the channel.
     */
    public val channelName: kotlin.String? = builder.channelName

    /**
     * The container type of the endpoint's segments.
     */
    public val containerType: ContainerType? = builder.containerType

    /**
     * The date and time the origin endpoint was created.
     */
    public val createdAt: aws.smithy.kotlin.runtime.time.Instant? = builder.createdAt

    /**
     * The DASH manifests of the endpoint.
     */
    public val dashManifests: List<ListDashManifestConfiguration>? = builder.dashManifests

    /**
     * The origin endpoint's description.
     */
    public val description: kotlin.String? = builder.description

    /**
     * The conditions that make the endpoint answer with an error.
     */
    public val forceEndpointErrorConfiguration: ForceEndpointErrorConfiguration? = builder.forceEndpointErrorConfiguration

    /**
     * The HLS manifests of the endpoint.
     */
    public val hlsManifests: List<ListHlsManifestConfiguration>? = builder.hlsManifests

    /**
     * The low-latency HLS manifests of the endpoint.
     */
    public val lowLatencyHlsManifests: List<ListLowLatencyHlsManifestConfiguration>? = builder.lowLatencyHlsManifests

    /**
     * The date and time the origin endpoint was modified.
     */
    public val modifiedAt: aws.smithy.kotlin.runtime.time.Instant? = builder.modifiedAt

    /**
     * The MSS manifests of the endpoint.
     */
    public val mssManifests: List<ListMssManifestConfiguration>? = builder.mssManifests

    /**
     * The name of the origin endpoint.
     */
    public val originEndpointName: kotlin.String? = builder.originEndpointName

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): OriginEndpointListConfiguration = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The Amazon Resource Name (ARN) of the origin endpoint.
         */
        public var arn: kotlin.String? = null

        /**
         * The name of the channel group.
         */
        public var channelGroupName: kotlin.String? = null

        /**
         * The name of the channel.
         */
        public var channelName: kotlin.String? = null

        /**
         * The container type of the endpoint's segments.
         */
        public var containerType: ContainerType? = null

        /**
         * The date and time the origin endpoint was created.
         */
        public var createdAt: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The DASH manifests of the endpoint.
         */
        public var dashManifests: List<ListDashManifestConfiguration>? = null

        /**
         * The origin endpoint's description.
         */
        public var description: kotlin.String? = null

        /**
         * The conditions that make the endpoint answer with an error.
         */
        public var forceEndpointErrorConfiguration: ForceEndpointErrorConfiguration? = null

        /**
         * The HLS manifests of the endpoint.
         */
        public var hlsManifests: List<ListHlsManifestConfiguration>? = null

        /**
         * The low-latency HLS manifests of the endpoint.
         */
        public var lowLatencyHlsManifests: List<ListLowLatencyHlsManifestConfiguration>? = null

        /**
         * The date and time the origin endpoint was modified.
         */
        public var modifiedAt: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The MSS manifests of the endpoint.
         */
        public var mssManifests: List<ListMssManifestConfiguration>? = null

        /**
         * The name of the origin endpoint.
         */
        public var originEndpointName: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): OriginEndpointListConfiguration = OriginEndpointListConfiguration(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}

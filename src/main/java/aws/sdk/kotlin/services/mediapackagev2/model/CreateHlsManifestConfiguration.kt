package aws.sdk.kotlin.services.mediapackagev2.model

/**
 * An HLS manifest to create on an origin endpoint.
 */
public class CreateHlsManifestConfiguration private constructor(builder: Builder) {
    /**
     * The name of the child manifest.
     */
    public val childManifestName: kotlin.String? = builder.childManifestName

    /**
     * The filter settings of the manifest.
     */
    public val filterConfiguration: FilterConfiguration? = builder.filterConfiguration

    /**
     * The name of the manifest.
     */
    public val manifestName: kotlin.String = requireNotNull(builder.manifestName) { "A non-null value must be provided for manifestName" }

    /**
     * The total duration in seconds of the manifest's content.
     */
    public val manifestWindowSeconds: kotlin.Int? = builder.manifestWindowSeconds

    /**
     * The interval in seconds between EXT-X-PROGRAM-DATE-TIME tags.
     */
    public val programDateTimeIntervalSeconds: kotlin.Int? = builder.programDateTimeIntervalSeconds

    /**
     * The SCTE-35 settings of the manifest.
     */
    public val scteHls: ScteHls? = builder.scteHls

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): CreateHlsManifestConfiguration = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The name of the child manifest.
         */
        public var childManifestName: kotlin.String? = null

        /**
         * The filter settings of the manifest.
         */
        public var filterConfiguration: FilterConfiguration? = null

        /**
         * The name of the manifest.
         */
        public var manifestName: kotlin.String? = null

        /**
         * The total duration in seconds of the manifest's content.
         */
        public var manifestWindowSeconds: kotlin.Int? = null

        /**
         * The interval in seconds between EXT-X-PROGRAM-DATE-TIME tags.
         */
        public var programDateTimeIntervalSeconds: kotlin.Int? = null

        /**
         * The SCTE-35 settings of the manifest.
         */
        public var scteHls: ScteHls? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateHlsManifestConfiguration = CreateHlsManifestConfiguration(this)

        internal fun correctErrors(): Builder {
            if (manifestName == null) manifestName = ""
            return this
        }
    }
}

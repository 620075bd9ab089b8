package aws.sdk.kotlin.services.mediapackagev2.model

/**
 * A DASH manifest of an origin endpoint.
 */
public class GetDashManifestConfiguration private constructor(builder: Builder) {
    /**
     * The name of the manifest.
     */
    public val manifestName: kotlin.String = requireNotNull(builder.manifestName) { "A non-null value must be provided for manifestName" }

    /**
     * The total duration in seconds of the manifest's content.
     */
    public val manifestWindowSeconds: kotlin.Int? = builder.manifestWindowSeconds

    /**
     * The SCTE-35 settings of the manifest.
     */
    public val scteDash: ScteDash? = builder.scteDash

    /**
     * The URL of the manifest.
     */
    public val url: kotlin.String? = builder.url

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): GetDashManifestConfiguration = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The name of the manifest.
         */
        public var manifestName: kotlin.String? = null

        /**
         * The total duration in seconds of the manifest's content.
         */
        public var manifestWindowSeconds: kotlin.Int? = null

        /**
         * The SCTE-35 settings of the manifest.
         */
        public var scteDash: ScteDash? = null

        /**
         * The URL of the manifest.
         */
        public var url: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetDashManifestConfiguration = GetDashManifestConfiguration(this)

        internal fun correctErrors(): Builder {
            if (manifestName == null) manifestName = ""
            return this
        }
    }
}

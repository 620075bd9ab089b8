package aws.sdk.kotlin.services.mediapackagev2.model

/**
 * An MSS manifest to create on an origin endpoint.
 */
public class CreateMssManifestConfiguration private constructor(builder: Builder) {
    /**
     * The filter settings of the manifest.
     */
    public val filterConfiguration: FilterConfiguration? = builder.filterConfiguration

    /**
     * The layout of the MSS manifest.
     */
    public val manifestLayout: MssManifestLayout? = builder.manifestLayout

    /**
     * The name of the manifest.
     */
    public val manifestName: kotlin.String = requireNotNull(builder.manifestName) { "A non-null value must be provided for manifestName" }

    /**
     * The total duration in seconds of the manifest's content.
     */
    public val manifestWindowSeconds: kotlin.Int? = builder.manifestWindowSeconds

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): CreateMssManifestConfiguration = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The filter settings of the manifest.
         */
        public var filterConfiguration: FilterConfiguration? = null

        /**
         * The layout of the MSS manifest.
         */
        public var manifestLayout: MssManifestLayout? = null

        /**
         * The name of the manifest.
         */
        public var manifestName: kotlin.String? = null

        /**
         * The total duration in seconds of the manifest's content.
         */
        public var manifestWindowSeconds: kotlin.Int? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateMssManifestConfiguration = CreateMssManifestConfiguration(this)

        internal fun correctErrors(): Builder {
            if (manifestName == null) manifestName = ""
            return this
        }
    }
}

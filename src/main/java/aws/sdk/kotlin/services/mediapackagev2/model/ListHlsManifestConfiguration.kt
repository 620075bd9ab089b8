package aws.sdk.kotlin.services.mediapackagev2.model

/**
 * An HLS manifest as listed with its origin endpoint.
 */
public class ListHlsManifestConfiguration private constructor(builder: Builder) {
    /**
     * The name of the child manifest.
     */
    public val childManifestName: kotlin.String? = builder.childManifestName

    /**
     * The name of the manifest.
     */
    public val manifestName: kotlin.String? = builder.manifestName

    /**
     * The URL of the manifest.
     */
    public val url: kotlin.String? = builder.url

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ListHlsManifestConfiguration = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The name of the child manifest.
         */
        public var childManifestName: kotlin.String? = null

        /**
         * The name of the manifest.
         */
        public var manifestName: kotlin.String? = null

        /**
         * The URL of the manifest.
         */
        public var url: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListHlsManifestConfiguration = ListHlsManifestConfiguration(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}

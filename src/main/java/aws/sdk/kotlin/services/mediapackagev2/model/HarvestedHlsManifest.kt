package aws.sdk.kotlin.services.mediapackagev2.model

/**
 * An HLS manifest a harvest job harvests.
 */
public class HarvestedHlsManifest private constructor(builder: Builder) {
    /**
     * The name of the manifest.
     */
    public val manifestName: kotlin.String? = builder.manifestName

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): HarvestedHlsManifest = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The name of the manifest.
         */
        public var manifestName: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): HarvestedHlsManifest = HarvestedHlsManifest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}

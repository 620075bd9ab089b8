package aws.sdk.kotlin.services.mediapackagev2.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Retrieve a Microsoft Smooth Streaming (MSS) manifest configuration.
 */
public class GetMssManifestConfiguration private constructor(builder: Builder) {
    /**
     * Optional filter configuration for this manifest.
     */
    public val filterConfiguration: FilterConfiguration? = builder.filterConfiguration

    /**
     * Determines the position of some tags in the MSS manifest.
     */
    public val manifestLayout: MssManifestLayout? = builder.manifestLayout

    /**
     * The name that describes the child manifest.
     */
    public val manifestName: kotlin.String = requireNotNull(builder.manifestName) { "A non-null value must be provided for manifestName" }

    /**
     * The total duration (in seconds) of the manifest's content.
     */
    public val manifestWindowSeconds: kotlin.Int? = builder.manifestWindowSeconds

    /**
     * The URL path for retrieving this manifest.
     */
    public val url: kotlin.String = requireNotNull(builder.url) { "A non-null value must be provided for url" }

    /**
     * Throws IllegalArgumentException when manifestName or url is still null after the block runs.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.mediapackagev2.model.GetMssManifestConfiguration = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("GetMssManifestConfiguration(")
        append("filterConfiguration=$filterConfiguration,")
        append("manifestLayout=$manifestLayout,")
        append("manifestName=$manifestName,")
        append("manifestWindowSeconds=$manifestWindowSeconds,")
        append("url=$url")
        append(")")
    }

    /**
     * manifestWindowSeconds adds its Int value directly, and any null field adds 0. For example, a
     * window of 30 contributes 30 before the next multiply by 31. Keep the fields in step with
     * equals.
     */
    override fun hashCode(): Int {
        var result = filterConfiguration?.hashCode() ?: 0
        result = 31 * result + (manifestLayout?.hashCode() ?: 0)
        result = 31 * result + (manifestName.hashCode())
        result = 31 * result + (manifestWindowSeconds ?: 0)
        result = 31 * result + (url.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetMssManifestConfiguration

        if (filterConfiguration != other.filterConfiguration) return false
        if (manifestLayout != other.manifestLayout) return false
        if (manifestName != other.manifestName) return false
        if (manifestWindowSeconds != other.manifestWindowSeconds) return false
        if (url != other.url) return false

        return true
    }

    /**
     * Begins with all current values, and build() runs the required-field checks again. Nulling
     * manifestName or url inside the block therefore throws.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.mediapackagev2.model.GetMssManifestConfiguration = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * Optional filter configuration for this manifest.
         */
        public var filterConfiguration: FilterConfiguration? = null

        /**
         * Determines the position of some tags in the MSS manifest.
         */
        public var manifestLayout: MssManifestLayout? = null

        /**
         * The name that describes the child manifest.
         */
        public var manifestName: kotlin.String? = null

        /**
         * The total duration (in seconds) of the manifest's content.
         */
        public var manifestWindowSeconds: kotlin.Int? = null

        /**
         * The URL path for retrieving this manifest.
         */
        public var url: kotlin.String? = null

        @PublishedApi
        internal constructor()
        // Every property must be copied here or copy() would return it as null. @PublishedApi is
        // needed because the inline copy() calls this constructor.
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.mediapackagev2.model.GetMssManifestConfiguration) : this() {
            this.filterConfiguration = x.filterConfiguration
            this.manifestLayout = x.manifestLayout
            this.manifestName = x.manifestName
            this.manifestWindowSeconds = x.manifestWindowSeconds
            this.url = x.url
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.mediapackagev2.model.GetMssManifestConfiguration = GetMssManifestConfiguration(this)

        /**
         * Optional filter configuration for this manifest.
         */
        public fun filterConfiguration(block: FilterConfiguration.Builder.() -> kotlin.Unit) {
            // Builds a new FilterConfiguration from the block alone and replaces any earlier
            // value.
            this.filterConfiguration = FilterConfiguration.invoke(block)
        }

        // Fills missing required fields with empty defaults so that build() succeeds.
        internal fun correctErrors(): Builder {
            // Only nulls become empty strings, and values already set stay. The same builder is
            // returned for chaining.
            if (manifestName == null) manifestName = ""
            if (url == null) url = ""
            return this
        }
    }
}

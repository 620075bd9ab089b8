package aws.sdk.kotlin.services.mediapackagev2.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Retrieve a low-latency HTTP live streaming (HLS) manifest configuration.
 */
public class GetLowLatencyHlsManifestConfiguration private constructor(builder: Builder) {
    /**
     * The name for the child manifest.
     */
    public val childManifestName: kotlin.String? = builder.childManifestName

    /**
     * Optional filter configuration for this child manifest.
     */
    public val filterConfiguration: FilterConfiguration? = builder.filterConfiguration

    /**
     * The name that describes the child manifest.
     */
    public val manifestName: kotlin.String = requireNotNull(builder.manifestName) { "A non-null value must be provided for manifestName" }

    /**
     * The total duration (in seconds) of the manifest's content.
     */
    public val manifestWindowSeconds: kotlin.Int? = builder.manifestWindowSeconds

    /**
     * The interval (in seconds) between each EXT-X-PROGRAM-DATE-TIME tag.
     */
    public val programDateTimeIntervalSeconds: kotlin.Int? = builder.programDateTimeIntervalSeconds

    /**
     * The output configuration for SCTE-35 signals from ad insertion partners.
     */
    public val scteHls: ScteHls? = builder.scteHls

    /**
     * A tag that adjusts the play head position relative to the first playable segment in the playlist.
     */
    public val startTag: StartTag? = builder.startTag

    /**
     * The URL path for retrieving this manifest.
     */
    public val url: kotlin.String = requireNotNull(builder.url) { "A non-null value must be provided for url" }

    /**
     * A flag that can cause MediaPackage to replace characters in the media file name that aren't safe in a URL.
     */
    public val urlEncodeChildManifest: kotlin.Boolean? = builder.urlEncodeChildManifest

    /**
     * Throws IllegalArgumentException when the block leaves manifestName or url null.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.mediapackagev2.model.GetLowLatencyHlsManifestConfiguration = Builder().apply(block).build()
    }

    /**
     * Lists every property in declaration order, and unset optional values print as null.
     */
    override fun toString(): kotlin.String = buildString {
        append("GetLowLatencyHlsManifestConfiguration(")
        append("childManifestName=$childManifestName,")
        append("filterConfiguration=$filterConfiguration,")
        append("manifestName=$manifestName,")
        append("manifestWindowSeconds=$manifestWindowSeconds,")
        append("programDateTimeIntervalSeconds=$programDateTimeIntervalSeconds,")
        append("scteHls=$scteHls,")
        append("startTag=$startTag,")
        append("url=$url,")
        append("urlEncodeChildManifest=$urlEncodeChildManifest")
        append(")")
    }

    /**
     * Int fields add their own value and a null field adds 0. For example, manifestWindowSeconds
     * of 60 adds 60 before the next multiply by 31, and sums may overflow and wrap. A null and an
     * explicit 0 hash alike, but equals still tells them apart.
     */
    override fun hashCode(): Int {
        var result = childManifestName?.hashCode() ?: 0
        result = 31 * result + (filterConfiguration?.hashCode() ?: 0)
        result = 31 * result + (manifestName.hashCode())
        result = 31 * result + (manifestWindowSeconds ?: 0)
        result = 31 * result + (programDateTimeIntervalSeconds ?: 0)
        result = 31 * result + (scteHls?.hashCode() ?: 0)
        result = 31 * result + (startTag?.hashCode() ?: 0)
        result = 31 * result + (url.hashCode())
        result = 31 * result + (urlEncodeChildManifest?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetLowLatencyHlsManifestConfiguration

        // Every property that feeds hashCode is compared here. Keep both lists in step when fields
        // change, so equal objects always hash alike.
        if (childManifestName != other.childManifestName) return false
        if (filterConfiguration != other.filterConfiguration) return false
        if (manifestName != other.manifestName) return false
        if (manifestWindowSeconds != other.manifestWindowSeconds) return false
        if (programDateTimeIntervalSeconds != other.programDateTimeIntervalSeconds) return false
        if (scteHls != other.scteHls) return false
        if (startTag != other.startTag) return false
        if (url != other.url) return false
        if (urlEncodeChildManifest != other.urlEncodeChildManifest) return false

        return true
    }

    /**
     * Starts from every current value, so the block only needs to set what changes. Nested objects
     * are reused rather than rebuilt. build() checks the required fields again, so setting
     * manifestName or url to null here throws.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.mediapackagev2.model.GetLowLatencyHlsManifestConfiguration = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The name for the child manifest.
         */
        public var childManifestName: kotlin.String? = null

        /**
         * Optional filter configuration for this child manifest.
         */
        public var filterConfiguration: FilterConfiguration? = null

        /**
         * The name that describes the child manifest.
         */
        public var manifestName: kotlin.String? = null

        /**
         * The total duration (in seconds) of the manifest's content.
         */
        public var manifestWindowSeconds: kotlin.Int? = null

        /**
         * The interval (in seconds) between each EXT-X-PROGRAM-DATE-TIME tag.
         */
        public var programDateTimeIntervalSeconds: kotlin.Int? = null

        /**
         * The output configuration for SCTE-35 signals from ad insertion partners.
         */
        public var scteHls: ScteHls? = null

        /**
         * A tag that adjusts the play head position relative to the first playable segment in the playlist.
         */
        public var startTag: StartTag? = null

        /**
         * The URL path for retrieving this manifest.
         */
        public var url: kotlin.String? = null

        /**
         * A flag that can cause MediaPackage to replace characters in the media file name that aren't safe in a URL.
         */
        public var urlEncodeChildManifest: kotlin.Boolean? = null

        @PublishedApi
        internal constructor()
        // Must assign every property, since one left out would come back as null from copy(). It
        // is marked @PublishedApi because the inline copy() calls it from caller code.
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.mediapackagev2.model.GetLowLatencyHlsManifestConfiguration) : this() {
            this.childManifestName = x.childManifestName
            this.filterConfiguration = x.filterConfiguration
            this.manifestName = x.manifestName
            this.manifestWindowSeconds = x.manifestWindowSeconds
            this.programDateTimeIntervalSeconds = x.programDateTimeIntervalSeconds
            this.scteHls = x.scteHls
            this.startTag = x.startTag
            this.url = x.url
            this.urlEncodeChildManifest = x.urlEncodeChildManifest
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.mediapackagev2.model.GetLowLatencyHlsManifestConfiguration = GetLowLatencyHlsManifestConfiguration(this)

        /**
         * Optional filter configuration for this child manifest.
         */
        public fun filterConfiguration(block: FilterConfiguration.Builder.() -> kotlin.Unit) {
            // Replaces any earlier filterConfiguration with one built only from this block. Fields
            // of the old value are not merged in.
            this.filterConfiguration = FilterConfiguration.invoke(block)
        }

        /**
         * The output configuration for SCTE-35 signals from ad insertion partners.
         */
        public fun scteHls(block: ScteHls.Builder.() -> kotlin.Unit) {
            this.scteHls = ScteHls.invoke(block)
        }

        /**
         * A tag that adjusts the play head position relative to the first playable segment in the playlist.
         */
        public fun startTag(block: StartTag.Builder.() -> kotlin.Unit) {
            this.startTag = StartTag.invoke(block)
        }

        // Fills missing required fields with empty defaults so that build() succeeds.
        internal fun correctErrors(): Builder {
            // Only null fields are replaced, and values already set are kept, even empty strings.
            // The builder itself is returned so build() can be chained.
            if (manifestName == null) manifestName = ""
            if (url == null) url = ""
            return this
        }
    }
}

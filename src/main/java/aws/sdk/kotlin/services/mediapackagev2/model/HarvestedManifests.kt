/*
 * Immutable holder for the HLS manifests a harvest job harvests, built once from a Builder whose
 * fields it reads in its constructor.
 */
package aws.sdk.kotlin.services.mediapackagev2.model

/**
 * The manifests a harvest job harvests.
 */
public class HarvestedManifests private constructor(builder: Builder) {
    /**
     * The HLS manifests to harvest.
     */
    public val hlsManifests: List<HarvestedHlsManifest>? = builder.hlsManifests

    public companion object {
        /**
         * Lets callers write HarvestedManifests { hlsManifests = ... }, running the block on a
         * fresh Builder before build.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): HarvestedManifests = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The HLS manifests to harvest.
         */
        public var hlsManifests: List<HarvestedHlsManifest>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): HarvestedManifests = HarvestedManifests(this)

        /**
         * Returns the builder unchanged, so a null hlsManifests reaches the built object as null.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}

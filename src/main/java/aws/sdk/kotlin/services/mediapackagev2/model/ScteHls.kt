package aws.sdk.kotlin.services.mediapackagev2.model

/**
 * The SCTE-35 settings of an HLS manifest.
 */
public class ScteHls private constructor(builder: Builder) {
    /**
     * How SCTE-35 ad markers are written in the HLS manifest.
     */
    public val adMarkerHls: AdMarkerHls? = builder.adMarkerHls

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ScteHls = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * How SCTE-35 ad markers are written in the HLS manifest.
         */
        public var adMarkerHls: AdMarkerHls? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ScteHls = ScteHls(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}

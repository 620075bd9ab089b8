package aws.sdk.kotlin.services.mediapackagev2.model

/**
 * The SCTE-35 settings of a DASH manifest.
 */
public class ScteDash private constructor(builder: Builder) {
    /**
     * How SCTE-35 ad markers are written in the DASH manifest.
     */
    public val adMarkerDash: AdMarkerDash? = builder.adMarkerDash

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ScteDash = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * How SCTE-35 ad markers are written in the DASH manifest.
         */
        public var adMarkerDash: AdMarkerDash? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ScteDash = ScteDash(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}

package aws.sdk.kotlin.services.mediapackagev2.model

/**
 * The segment settings of an origin endpoint.
 */
public class Segment private constructor(builder: Builder) {
    /**
     * The duration of each segment in seconds.
     */
    public val segmentDurationSeconds: kotlin.Int? = builder.segmentDurationSeconds

    /**
     * The name of the segments.
     */
    public val segmentName: kotlin.String? = builder.segmentName

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): Segment = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The duration of each segment in seconds.
         */
        public var segmentDurationSeconds: kotlin.Int? = null

        /**
         * The name of the segments.
         */
        public var segmentName: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Segment = Segment(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}

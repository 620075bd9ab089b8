package aws.sdk.kotlin.services.mediapackagev2.model

/**
 * A tag that sets the play head position relative to the playlist.
 */
public class StartTag private constructor(builder: Builder) {
    /**
     * The offset in seconds from the start or end of the playlist.
     */
    public val timeOffset: kotlin.Float? = builder.timeOffset

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): StartTag = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The offset in seconds from the start or end of the playlist.
         */
        public var timeOffset: kotlin.Float? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): StartTag = StartTag(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}

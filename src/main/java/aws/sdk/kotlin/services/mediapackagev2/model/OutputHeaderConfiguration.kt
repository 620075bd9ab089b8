package aws.sdk.kotlin.services.mediapackagev2.model

/**
 * Which common media server data (CMSD) headers are included in responses to the CDN.
 */
public class OutputHeaderConfiguration private constructor(builder: Builder) {
    /**
     * Whether the MQCS header is published.
     */
    public val publishMqcs: kotlin.Boolean? = builder.publishMqcs

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): OutputHeaderConfiguration = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * Whether the MQCS header is published.
         */
        public var publishMqcs: kotlin.Boolean? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): OutputHeaderConfiguration = OutputHeaderConfiguration(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}

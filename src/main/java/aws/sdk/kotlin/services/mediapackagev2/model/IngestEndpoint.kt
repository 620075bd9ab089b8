package aws.sdk.kotlin.services.mediapackagev2.model

/**
 * An endpoint that receives the channel's input.
 */
public class IngestEndpoint private constructor(builder: Builder) {
    /**
     * The identifier of the ingest endpoint.
     */
    public val id: kotlin.String? = builder.id

    /**
     * The URL of the ingest endpoint.
     */
    public val url: kotlin.String? = builder.url

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): IngestEndpoint = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The identifier of the ingest endpoint.
         */
        public var id: kotlin.String? = null

        /**
         * The URL of the ingest endpoint.
         */
        public var url: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): IngestEndpoint = IngestEndpoint(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}

package aws.sdk.kotlin.services.mediapackagev2.model

/**
 * The conditions under which the endpoint answers with an error.
 */
public class ForceEndpointErrorConfiguration private constructor(builder: Builder) {
    /**
     * The error conditions that apply.
     */
    public val endpointErrorConditions: List<EndpointErrorCondition>? = builder.endpointErrorConditions

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ForceEndpointErrorConfiguration = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The error conditions that apply.
         */
        public var endpointErrorConditions: List<EndpointErrorCondition>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ForceEndpointErrorConfiguration = ForceEndpointErrorConfiguration(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}

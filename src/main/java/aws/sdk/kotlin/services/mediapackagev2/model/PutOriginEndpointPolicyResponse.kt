/*
 * Carries no fields: the private constructor takes a Builder but reads nothing from it, so every
 * instance holds the same content whatever block invoke is given.
 */
package aws.sdk.kotlin.services.mediapackagev2.model

/**
 * The empty result of attaching an origin endpoint policy.
 */
public class PutOriginEndpointPolicyResponse private constructor(builder: Builder) {
    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): PutOriginEndpointPolicyResponse = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PutOriginEndpointPolicyResponse = PutOriginEndpointPolicyResponse(this)

        /**
         * There is nothing to correct, so the builder comes back as is.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}

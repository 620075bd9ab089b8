/*
 * Holds no data: invoke runs the block on a new Builder, and build hands that builder to the
 * private constructor, which reads nothing from it.
 */
package aws.sdk.kotlin.services.mediapackagev2.model

/**
 * The empty result of attaching a channel policy.
 */
public class PutChannelPolicyResponse private constructor(builder: Builder) {
    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): PutChannelPolicyResponse = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PutChannelPolicyResponse = PutChannelPolicyResponse(this)

        /**
         * Returns the same builder, since no field needs a default.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}

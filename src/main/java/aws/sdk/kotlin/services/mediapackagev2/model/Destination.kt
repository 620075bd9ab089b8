/*
 * Holds one optional S3 destination for harvested content. The companion invoke runs the caller's
 * block on a fresh Builder and calls build, whose private constructor copies the builder's value
 * into a read-only property.
 */
package aws.sdk.kotlin.services.mediapackagev2.model

/**
 * Where a harvest job writes its content.
 */
public class Destination private constructor(builder: Builder) {
    /**
     * The S3 destination.
     */
    public val s3Destination: S3DestinationConfig? = builder.s3Destination

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): Destination = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The S3 destination.
         */
        public var s3Destination: S3DestinationConfig? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Destination = Destination(this)

        /**
         * Returns the builder unchanged, as its only field is nullable and has no required value
         * to fill in.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}

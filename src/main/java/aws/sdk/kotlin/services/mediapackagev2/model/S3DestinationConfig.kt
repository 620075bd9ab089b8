package aws.sdk.kotlin.services.mediapackagev2.model

/**
 * An S3 destination of a harvest job.
 */
public class S3DestinationConfig private constructor(builder: Builder) {
    /**
     * The name of the S3 bucket.
     */
    public val bucketName: kotlin.String? = builder.bucketName

    /**
     * The path within the bucket.
     */
    public val destinationPath: kotlin.String? = builder.destinationPath

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): S3DestinationConfig = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The name of the S3 bucket.
         */
        public var bucketName: kotlin.String? = null

        /**
         * The path within the bucket.
         */
        public var destinationPath: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): S3DestinationConfig = S3DestinationConfig(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}

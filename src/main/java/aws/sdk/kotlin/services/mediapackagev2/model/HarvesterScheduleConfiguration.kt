package aws.sdk.kotlin.services.mediapackagev2.model

/**
 * The time window of a harvest job.
 */
public class HarvesterScheduleConfiguration private constructor(builder: Builder) {
    /**
     * The end of the time window.
     */
    public val endTime: aws.smithy.kotlin.runtime.time.Instant? = builder.endTime

    /**
     * The start of the time window.
     */
    public val startTime: aws.smithy.kotlin.runtime.time.Instant? = builder.startTime

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): HarvesterScheduleConfiguration = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The end of the time window.
         */
        public var endTime: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The start of the time window.
         */
        public var startTime: aws.smithy.kotlin.runtime.time.Instant? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): HarvesterScheduleConfiguration = HarvesterScheduleConfiguration(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}

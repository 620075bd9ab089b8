package aws.sdk.kotlin.services.mediapackagev2.model

/**
 * Where a harvest job is in its life cycle.
 */
public sealed class HarvestJobStatus {
    public abstract val value: kotlin.String

    public object Cancelled : HarvestJobStatus() {
        override val value: kotlin.String = "CANCELLED"
    }

    public object Completed : HarvestJobStatus() {
        override val value: kotlin.String = "COMPLETED"
    }

    public object Failed : HarvestJobStatus() {
        override val value: kotlin.String = "FAILED"
    }

    public object InProgress : HarvestJobStatus() {
        override val value: kotlin.String = "IN_PROGRESS"
    }

    public object Queued : HarvestJobStatus() {
        override val value: kotlin.String = "QUEUED"
    }

    /**
     * A value this client doesn't know; kept as sent so parsing never fails.
     */
    public data class SdkUnknown(override val value: kotlin.String) : HarvestJobStatus()

    public companion object {
        /**
         * Converts a raw value into the matching object, or SdkUnknown for any other string.
         */
        public fun fromValue(value: kotlin.String): HarvestJobStatus = when (value) {
            "CANCELLED" -> Cancelled
            "COMPLETED" -> Completed
            "FAILED" -> Failed
            "IN_PROGRESS" -> InProgress
            "QUEUED" -> Queued
            else -> SdkUnknown(value)
        }
    }
}

package aws.sdk.kotlin.services.mediapackagev2.model

/**
 * The kind of resource a ResourceNotFoundException names.
 */
public sealed class ResourceTypeNotFound {
    public abstract val value: kotlin.String

    public object Channel : ResourceTypeNotFound() {
        override val value: kotlin.String = "CHANNEL"
    }

    public object ChannelGroup : ResourceTypeNotFound() {
        override val value: kotlin.String = "CHANNEL_GROUP"
    }

    public object HarvestJob : ResourceTypeNotFound() {
        override val value: kotlin.String = "HARVEST_JOB"
    }

    public object OriginEndpoint : ResourceTypeNotFound() {
        override val value: kotlin.String = "ORIGIN_ENDPOINT"
    }

    /**
     * A value this client doesn't know; kept as sent so parsing never fails.
     */
    public data class SdkUnknown(override val value: kotlin.String) : ResourceTypeNotFound()

    public companion object {
        /**
         * Converts a raw value into the matching object, or SdkUnknown for any other string.
         */
        public fun fromValue(value: kotlin.String): ResourceTypeNotFound = when (value) {
            "CHANNEL" -> Channel
            "CHANNEL_GROUP" -> ChannelGroup
            "HARVEST_JOB" -> HarvestJob
            "ORIGIN_ENDPOINT" -> OriginEndpoint
            else -> SdkUnknown(value)
        }
    }
}

package aws.sdk.kotlin.services.mediapackagev2.model

/**
 * A condition under which an origin endpoint answers with an error.
 */
public sealed class EndpointErrorCondition {
    public abstract val value: kotlin.String

    public object IncompleteManifest : EndpointErrorCondition() {
        override val value: kotlin.String = "INCOMPLETE_MANIFEST"
    }

    public object MissingDrmKey : EndpointErrorCondition() {
        override val value: kotlin.String = "MISSING_DRM_KEY"
    }

    public object SlateInput : EndpointErrorCondition() {
        override val value: kotlin.String = "SLATE_INPUT"
    }

    public object StaleManifest : EndpointErrorCondition() {
        override val value: kotlin.String = "STALE_MANIFEST"
    }

    /**
     * A value this client doesn't know; kept as sent so parsing never fails.
     */
    public data class SdkUnknown(override val value: kotlin.String) : EndpointErrorCondition()

    public companion object {
        /**
         * Converts a raw value into the matching object, or SdkUnknown for any other string.
         */
        public fun fromValue(value: kotlin.String): EndpointErrorCondition = when (value) {
            "INCOMPLETE_MANIFEST" -> IncompleteManifest
            "MISSING_DRM_KEY" -> MissingDrmKey
            "SLATE_INPUT" -> SlateInput
            "STALE_MANIFEST" -> StaleManifest
            else -> SdkUnknown(value)
        }
    }
}

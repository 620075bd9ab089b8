package aws.sdk.kotlin.services.mediapackagev2.model

/**
 * The kind of input a channel takes.
 */
public sealed class InputType {
    public abstract val value: kotlin.String

    public object Cmaf : InputType() {
        override val value: kotlin.String = "CMAF"
    }

    public object Hls : InputType() {
        override val value: kotlin.String = "HLS"
    }

    /**
     * A value this client doesn't know; kept as sent so parsing never fails.
     */
    public data class SdkUnknown(override val value: kotlin.String) : InputType()

    public companion object {
        /**
         * Converts a raw value into the matching object, or SdkUnknown for any other string.
         */
        public fun fromValue(value: kotlin.String): InputType = when (value) {
            "CMAF" -> Cmaf
            "HLS" -> Hls
            else -> SdkUnknown(value)
        }
    }
}

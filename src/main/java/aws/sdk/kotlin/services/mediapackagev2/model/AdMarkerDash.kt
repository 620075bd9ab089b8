package aws.sdk.kotlin.services.mediapackagev2.model

/**
 * How SCTE-35 ad markers appear in a DASH manifest.
 */
public sealed class AdMarkerDash {
    public abstract val value: kotlin.String

    public object Binary : AdMarkerDash() {
        override val value: kotlin.String = "BINARY"
    }

    public object Xml : AdMarkerDash() {
        override val value: kotlin.String = "XML"
    }

    /**
     * A value this client doesn't know; kept as sent so parsing never fails.
     */
    public data class SdkUnknown(override val value: kotlin.String) : AdMarkerDash()

    public companion object {
        /**
         * Converts a raw value into the matching object, or SdkUnknown for any other string.
         */
        public fun fromValue(value: kotlin.String): AdMarkerDash = when (value) {
            "BINARY" -> Binary
            "XML" -> Xml
            else -> SdkUnknown(value)
        }
    }
}

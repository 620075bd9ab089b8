package aws.sdk.kotlin.services.mediapackagev2.model

/**
 * How SCTE-35 ad markers appear in an HLS manifest.
 */
public sealed class AdMarkerHls {
    public abstract val value: kotlin.String

    public object Daterange : AdMarkerHls() {
        override val value: kotlin.String = "DATERANGE"
    }

    /**
     * A value this client doesn't know; kept as sent so parsing never fails.
     */
    public data class SdkUnknown(override val value: kotlin.String) : AdMarkerHls()

    public companion object {
        /**
         * Converts a raw value into the matching object, or SdkUnknown for any other string.
         */
        public fun fromValue(value: kotlin.String): AdMarkerHls = when (value) {
            "DATERANGE" -> Daterange
            else -> SdkUnknown(value)
        }
    }
}

package aws.sdk.kotlin.services.mediapackagev2.model

/**
 * The container format of an origin endpoint's segments.
 */
public sealed class ContainerType {
    public abstract val value: kotlin.String

    public object Cmaf : ContainerType() {
        override val value: kotlin.String = "CMAF"
    }

    public object Ism : ContainerType() {
        override val value: kotlin.String = "ISM"
    }

    public object Ts : ContainerType() {
        override val value: kotlin.String = "TS"
    }

    /**
     * A value this client doesn't know; kept as sent so parsing never fails.
     */
    public data class SdkUnknown(override val value: kotlin.String) : ContainerType()

    public companion object {
        /**
         * Converts a raw value into the matching object, or SdkUnknown for any other string.
         */
        public fun fromValue(value: kotlin.String): ContainerType = when (value) {
            "CMAF" -> Cmaf
            "ISM" -> Ism
            "TS" -> Ts
            else -> SdkUnknown(value)
        }
    }
}

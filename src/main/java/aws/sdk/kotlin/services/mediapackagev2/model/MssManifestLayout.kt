package aws.sdk.kotlin.services.mediapackagev2.model

/**
 * The layout of a Microsoft Smooth Streaming manifest.
 */
public sealed class MssManifestLayout {
    public abstract val value: kotlin.String

    public object Compact : MssManifestLayout() {
        override val value: kotlin.String = "COMPACT"
    }

    public object Full : MssManifestLayout() {
        override val value: kotlin.String = "FULL"
    }

    /**
     * A value this client doesn't know; kept as sent so parsing never fails.
     */
    public data class SdkUnknown(override val value: kotlin.String) : MssManifestLayout()

    public companion object {
        /**
         * Converts a raw value into the matching object, or SdkUnknown for any other string.
         */
        public fun fromValue(value: kotlin.String): MssManifestLayout = when (value) {
            "COMPACT" -> Compact
            "FULL" -> Full
            else -> SdkUnknown(value)
        }
    }
}

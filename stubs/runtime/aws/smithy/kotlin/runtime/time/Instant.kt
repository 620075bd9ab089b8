// Stand-in for the runtime's Instant and TimestampFormat: a point in time with nanosecond
// precision, read from and written as epoch seconds.
package aws.smithy.kotlin.runtime.time

import java.math.BigDecimal
import java.math.RoundingMode

public data class Instant(val value: java.time.Instant) {
    /**
     * Epoch seconds with the fraction kept exactly, e.g. 1700000000.5.
     */
    public fun toEpochSecondsText(): String =
        BigDecimal.valueOf(value.epochSecond).add(BigDecimal.valueOf(value.nano.toLong(), 9)).stripTrailingZeros().toPlainString()

    override fun toString(): String = value.toString()

    public companion object {
        public fun fromEpochSeconds(seconds: Long): Instant = Instant(java.time.Instant.ofEpochSecond(seconds))

        /**
         * Reads epoch seconds given as text, with or without a fraction ("1.5" is 1500 ms after
         * the epoch). Digits past nanoseconds are dropped.
         */
        public fun fromEpochSeconds(seconds: String): Instant {
            val decimal = BigDecimal(seconds.trim())
            val whole = decimal.setScale(0, RoundingMode.FLOOR)
            val nanos = decimal.subtract(whole).movePointRight(9).setScale(0, RoundingMode.FLOOR)
            return Instant(java.time.Instant.ofEpochSecond(whole.longValueExact(), nanos.longValueExact()))
        }
    }
}

public enum class TimestampFormat { EPOCH_SECONDS }

// Stand-in for the runtime's percent encodings: the two this client's serializers use.
package aws.smithy.kotlin.runtime.text.encoding

/**
 * Percent-encodes the UTF-8 bytes of every character outside [validChars].
 */
public class PercentEncoding(private val validChars: Set<Char>) {
    public fun encode(decoded: String): String = buildString {
        for (byte in decoded.toByteArray(Charsets.UTF_8)) {
            val char = (byte.toInt() and 0xff).toChar()
            if (char in validChars) append(char) else append("%%%02X".format(byte.toInt() and 0xff))
        }
    }

    public companion object {
        private val unreserved = (('A'..'Z') + ('a'..'z') + ('0'..'9') + listOf('-', '.', '_', '~')).toSet()

        /**
         * For fixed path text: keeps what a path may hold, "/" included.
         */
        @JvmField
        public val Path: PercentEncoding = PercentEncoding(unreserved + "!$&'()*+,;=:@/".toSet())

        /**
         * For a label value: keeps unreserved characters only, so "/" becomes %2F and the value
         * stays one path segment.
         */
        @JvmField
        public val SmithyLabel: PercentEncoding = PercentEncoding(unreserved)
    }
}

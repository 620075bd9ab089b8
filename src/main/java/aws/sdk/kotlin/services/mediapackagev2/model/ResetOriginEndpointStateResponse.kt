/*
 * Carries the result of resetting an origin endpoint's state: the resource ARN, the three names
 * and the reset time, all of them required. Construction goes through Builder via the companion
 * invoke or copy, and the private constructor runs requireNotNull on each builder field, so
 * build() throws IllegalArgumentException if any field is still null. Builder.correctErrors fills
 * every missing field with an empty string or the epoch-zero Instant, which lets a partly filled
 * builder pass those checks. Equality, hashing and toString cover all five fields.
 */
package aws.sdk.kotlin.services.mediapackagev2.model

import aws.smithy.kotlin.runtime.time.Instant

public class ResetOriginEndpointStateResponse private constructor(builder: Builder) {
    /**
     * Get the Amazon Resource Name (ARN) associated with the resource.
     */
    public val arn: kotlin.String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }

    /**
     * The name that describes the channel group.
     */
    public val channelGroupName: kotlin.String = requireNotNull(builder.channelGroupName) { "A non-null value must be provided for channelGroupName" }

    /**
     * The channel's name.
     */
    public val channelName: kotlin.String = requireNotNull(builder.channelName) { "A non-null value must be provided for channelName" }

    /**
     * The endpoint's name.
     */
    public val originEndpointName: kotlin.String = requireNotNull(builder.originEndpointName) { "A non-null value must be provided for originEndpointName" }

    /**
     * The date and time the origin endpoint's state was reset.
     */
    public val resetAt: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.resetAt) { "A non-null value must be provided for resetAt" }

    public companion object {
        /**
         * A block that leaves any of the five fields unset makes build() throw.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ResetOriginEndpointStateResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ResetOriginEndpointStateResponse(")
        append("arn=$arn,")
        append("channelGroupName=$channelGroupName,")
        append("channelName=$channelName,")
        append("originEndpointName=$originEndpointName,")
        append("resetAt=$resetAt")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // No null handling is needed because every field is non-null after construction; hashes a,
        // b, c, d, e combine as ((((a*31+b)*31+c)*31+d)*31+e, and Int overflow wraps around.
        var result = arn.hashCode()
        result = 31 * result + (channelGroupName.hashCode())
        result = 31 * result + (channelName.hashCode())
        result = 31 * result + (originEndpointName.hashCode())
        result = 31 * result + (resetAt.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ResetOriginEndpointStateResponse

        if (arn != other.arn) return false
        if (channelGroupName != other.channelGroupName) return false
        if (channelName != other.channelName) return false
        if (originEndpointName != other.originEndpointName) return false
        if (resetAt != other.resetAt) return false

        return true
    }

    /**
     * Because the builder starts from values that have already passed the checks, the block can
     * only make build() fail by setting a field back to null.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ResetOriginEndpointStateResponse {
        val builder = Builder(this)
        builder.apply(block)
        return builder.build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * Get the Amazon Resource Name (ARN) associated with the resource.
         */
        public var arn: kotlin.String? = null

        /**
         * The name that describes the channel group.
         */
        public var channelGroupName: kotlin.String? = null

        /**
         * The channel's name.
         */
        public var channelName: kotlin.String? = null

        /**
         * The endpoint's name.
         */
        public var originEndpointName: kotlin.String? = null

        /**
         * The date and time the origin endpoint's state was reset.
         */
        public var resetAt: aws.smithy.kotlin.runtime.time.Instant? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ResetOriginEndpointStateResponse) : this() {
            this.arn = x.arn
            this.channelGroupName = x.channelGroupName
            this.channelName = x.channelName
            this.originEndpointName = x.originEndpointName
            this.resetAt = x.resetAt
        }

        @PublishedApi
        internal fun build(): ResetOriginEndpointStateResponse = ResetOriginEndpointStateResponse(this)

        /**
         * Replaces each null field and keeps any value already set, so a later build() cannot fail
         * its non-null checks.
         */
        internal fun correctErrors(): Builder {
            if (arn == null) {
                arn = ""
            }

            if (channelGroupName == null) {
                channelGroupName = ""
            }

            if (channelName == null) {
                channelName = ""
            }

            if (originEndpointName == null) {
                originEndpointName = ""
            }

            if (resetAt == null) {
                // Zero seconds from the Unix epoch, so a missing reset time becomes the epoch
                // itself.
                resetAt = Instant.fromEpochSeconds(0)
            }

            return this
        }
    }
}

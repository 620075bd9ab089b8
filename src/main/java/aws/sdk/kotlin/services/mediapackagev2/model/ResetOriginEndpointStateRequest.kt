/*
 * Holds the three optional names that identify an origin endpoint whose state is to be reset, with
 * equality, hashing and text based on their values. Instances are made only through Builder: the
 * companion invoke runs a configuration block on a fresh Builder, and copy seeds a Builder from an
 * existing instance before applying the block, so the original is left unchanged. All three
 * properties may be null, and nothing checks them at construction.
 */
package aws.sdk.kotlin.services.mediapackagev2.model

public class ResetOriginEndpointStateRequest private constructor(builder: Builder) {
    /**
     * The name that describes the channel group.
     */
    public val channelGroupName: kotlin.String? = builder.channelGroupName

    /**
     * The channel's name.
     */
    public val channelName: kotlin.String? = builder.channelName

    /**
     * The endpoint's name.
     */
    public val originEndpointName: kotlin.String? = builder.originEndpointName

    public companion object {
        /**
         * Lets callers write ResetOriginEndpointStateRequest { channelName = "x" }, and any
         * property not set in the block stays null.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ResetOriginEndpointStateRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ResetOriginEndpointStateRequest(")
        append("channelGroupName=$channelGroupName,")
        append("channelName=$channelName,")
        append("originEndpointName=$originEndpointName")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Combines the fields with the usual 31 multiplier and uses 0 for null; for example, all
        // three null gives 0, and only channelName set with hash h gives 31*h.
        var result = channelGroupName?.hashCode() ?: 0
        result = 31 * result + (channelName?.hashCode() ?: 0)
        result = 31 * result + (originEndpointName?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Requires exactly the same runtime class, then compares the three names one by one.
        if (other == null || this::class != other::class) return false

        other as ResetOriginEndpointStateRequest

        if (channelGroupName != other.channelGroupName) return false
        if (channelName != other.channelName) return false
        if (originEndpointName != other.originEndpointName) return false

        return true
    }

    /**
     * With the default empty block this returns an equal but distinct instance.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ResetOriginEndpointStateRequest {
        val builder = Builder(this)
        builder.apply(block)
        return builder.build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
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

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ResetOriginEndpointStateRequest) : this() {
            this.channelGroupName = x.channelGroupName
            this.channelName = x.channelName
            this.originEndpointName = x.originEndpointName
        }

        @PublishedApi
        internal fun build(): ResetOriginEndpointStateRequest = ResetOriginEndpointStateRequest(this)

        /**
         * Returns the builder unchanged, since every field here is allowed to stay null.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}

package aws.sdk.kotlin.services.mediapackagev2.model

import kotlin.PublishedApi

/**
 * Represents the properties of a new channel.
 */
public class CreateChannelResponse private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (ARN) associated with the channel.
     */
    public val arn: kotlin.String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }

    /**
     * The name that describes the channel group.
     */
    public val channelGroupName: kotlin.String = requireNotNull(builder.channelGroupName) { "A non-null value must be provided for channelGroupName" }

    /**
     * The name that describes the channel.
     */
    public val channelName: kotlin.String = requireNotNull(builder.channelName) { "A non-null value must be provided for channelName" }

    /**
     * The date and time the channel was created.
     */
    public val createdAt: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.createdAt) { "A non-null value must be provided for createdAt" }

    /**
     * The channel's description.
     */
    public val description: kotlin.String? = builder.description

    /**
     * The ETag that identifies the current version of the resource.
     */
    public val eTag: kotlin.String? = builder.eTag

    /**
     * The list of ingest endpoints.
     */
    public val ingestEndpoints: List<aws.sdk.kotlin.services.mediapackagev2.model.IngestEndpoint>? = builder.ingestEndpoints

    /**
     * The input switching settings of the channel.
     */
    public val inputSwitchConfiguration: aws.sdk.kotlin.services.mediapackagev2.model.InputSwitchConfiguration? = builder.inputSwitchConfiguration

    /**
     * The input type of the channel.
     */
    public val inputType: aws.sdk.kotlin.services.mediapackagev2.model.InputType? = builder.inputType

    /**
     * The date and time the channel was modified.
     */
    public val modifiedAt: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.modifiedAt) { "A non-null value must be provided for modifiedAt" }

    /**
     * The settings for what common media server data (CMSD) headers AWS Elemental MediaPackage includes in responses to the CDN.
     */
    public val outputHeaderConfiguration: aws.sdk.kotlin.services.mediapackagev2.model.OutputHeaderConfiguration? = builder.outputHeaderConfiguration

    /**
     * The tags assigned to the channel.
     */
    public val tags: Map<kotlin.String, kotlin.String>? = builder.tags

    /**
     * Prints every field as is, including description and tags.
     */
    override fun toString(): kotlin.String = buildString {
        append("CreateChannelResponse(")
        append("arn=$arn,")
        append("channelGroupName=$channelGroupName,")
        append("channelName=$channelName,")
        append("createdAt=$createdAt,")
        append("description=$description,")
        append("eTag=$eTag,")
        append("ingestEndpoints=$ingestEndpoints,")
        append("inputSwitchConfiguration=$inputSwitchConfiguration,")
        append("inputType=$inputType,")
        append("modifiedAt=$modifiedAt,")
        append("outputHeaderConfiguration=$outputHeaderConfiguration,")
        append("tags=$tags")
        append(")")
    }

    /**
     * Uses the same twelve fields as equals(), and a null field adds 0, so equal objects hash
     * alike. Int overflow wraps silently and does no harm here.
     */
    override fun hashCode(): Int {
        var result = arn.hashCode()
        result = 31 * result + channelGroupName.hashCode()
        result = 31 * result + channelName.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (eTag?.hashCode() ?: 0)
        result = 31 * result + (ingestEndpoints?.hashCode() ?: 0)
        result = 31 * result + (inputSwitchConfiguration?.hashCode() ?: 0)
        result = 31 * result + (inputType?.hashCode() ?: 0)
        result = 31 * result + modifiedAt.hashCode()
        result = 31 * result + (outputHeaderConfiguration?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class. The cast below relies on this check.
        if (other == null || this::class != other::class) return false

        other as CreateChannelResponse

        if (arn != other.arn) return false
        if (channelGroupName != other.channelGroupName) return false
        if (channelName != other.channelName) return false
        if (createdAt != other.createdAt) return false
        if (description != other.description) return false
        if (eTag != other.eTag) return false
        if (ingestEndpoints != other.ingestEndpoints) return false
        if (inputSwitchConfiguration != other.inputSwitchConfiguration) return false
        if (inputType != other.inputType) return false
        if (modifiedAt != other.modifiedAt) return false
        if (outputHeaderConfiguration != other.outputHeaderConfiguration) return false
        if (tags != other.tags) return false

        return true
    }

    /**
     * Starts from a Builder holding this object's values, so fields the block leaves alone carry
     * over. The list and map fields are assigned by reference, so the copy shares those same
     * instances.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CreateChannelResponse = Builder(this).apply(block).build()

    public companion object {
        // Allows CreateChannelResponse { ... } syntax; build() runs at once, so missing required
        // fields throw here.
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateChannelResponse = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The Amazon Resource Name (ARN) associated with the channel.
         */
        public var arn: kotlin.String? = null

        /**
         * The name that describes the channel group.
         */
        public var channelGroupName: kotlin.String? = null

        /**
         * The name that describes the channel.
         */
        public var channelName: kotlin.String? = null

        /**
         * The date and time the channel was created.
         */
        public var createdAt: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The channel's description.
         */
        public var description: kotlin.String? = null

        /**
         * The ETag that identifies the current version of the resource.
         */
        public var eTag: kotlin.String? = null

        /**
         * The list of ingest endpoints.
         */
        public var ingestEndpoints: List<aws.sdk.kotlin.services.mediapackagev2.model.IngestEndpoint>? = null

        /**
         * The input switching settings of the channel.
         */
        public var inputSwitchConfiguration: aws.sdk.kotlin.services.mediapackagev2.model.InputSwitchConfiguration? = null

        /**
         * The input type of the channel.
         */
        public var inputType: aws.sdk.kotlin.services.mediapackagev2.model.InputType? = null

        /**
         * The date and time the channel was modified.
         */
        public var modifiedAt: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The settings for what common media server data (CMSD) headers AWS Elemental MediaPackage includes in responses to the CDN.
         */
        public var outputHeaderConfiguration: aws.sdk.kotlin.services.mediapackagev2.model.OutputHeaderConfiguration? = null

        /**
         * The tags assigned to the channel.
         */
        public var tags: Map<kotlin.String, kotlin.String>? = null

        /**
         * Published so the public inline copy() can reach Builder internals from callers' code.
         */
        @PublishedApi
        internal constructor()

        /**
         * Plain field-by-field assignment: no null checks or defaults are applied here.
         */
        @PublishedApi
        internal constructor(x: CreateChannelResponse) : this() {
            this.arn = x.arn
            this.channelGroupName = x.channelGroupName
            this.channelName = x.channelName
            this.createdAt = x.createdAt
            this.description = x.description
            this.eTag = x.eTag
            this.ingestEndpoints = x.ingestEndpoints
            this.inputSwitchConfiguration = x.inputSwitchConfiguration
            this.inputType = x.inputType
            this.modifiedAt = x.modifiedAt
            this.outputHeaderConfiguration = x.outputHeaderConfiguration
            this.tags = x.tags
        }

        /**
         * Throws IllegalArgumentException if arn, channelGroupName, channelName, createdAt or
         * modifiedAt is still null.
         */
        @PublishedApi
        internal fun build(): CreateChannelResponse = CreateChannelResponse(this)

        /**
         * Builds a new InputSwitchConfiguration and replaces any earlier value instead of merging
         * with it.
         */
        public fun inputSwitchConfiguration(block: aws.sdk.kotlin.services.mediapackagev2.model.InputSwitchConfiguration.Builder.() -> kotlin.Unit) {
            this.inputSwitchConfiguration = aws.sdk.kotlin.services.mediapackagev2.model.InputSwitchConfiguration.invoke(block)
        }

        /**
         * Like inputSwitchConfiguration(block): the result replaces any earlier value.
         */
        public fun outputHeaderConfiguration(block: aws.sdk.kotlin.services.mediapackagev2.model.OutputHeaderConfiguration.Builder.() -> kotlin.Unit) {
            this.outputHeaderConfiguration = aws.sdk.kotlin.services.mediapackagev2.model.OutputHeaderConfiguration.invoke(block)
        }

        /**
         * Fills only the five fields build() requires, so build() cannot fail on them; optional
         * fields stay null. Absent strings become empty and absent times become epoch second 0.
         */
        internal fun correctErrors(): Builder {
            if (arn == null) arn = ""
            if (channelGroupName == null) channelGroupName = ""
            if (channelName == null) channelName = ""
            if (createdAt == null) createdAt = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0L)
            if (modifiedAt == null) modifiedAt = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0L)
            return this
        }
    }
}

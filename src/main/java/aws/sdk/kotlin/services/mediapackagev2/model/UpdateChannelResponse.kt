package aws.sdk.kotlin.services.mediapackagev2.model

/**
 * The channel after the update.
 */
public class UpdateChannelResponse private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (ARN) of the resource.
     */
    public val arn: kotlin.String? = builder.arn

    /**
     * The name that describes the channel group.
     */
    public val channelGroupName: kotlin.String? = builder.channelGroupName

    /**
     * The name that describes the channel.
     */
    public val channelName: kotlin.String? = builder.channelName

    /**
     * The date and time the resource was created.
     */
    public val createdAt: aws.smithy.kotlin.runtime.time.Instant? = builder.createdAt

    /**
     * The description of the resource.
     */
    public val description: kotlin.String? = builder.description

    /**
     * The ETag that identifies the current version of the resource.
     */
    public val eTag: kotlin.String? = builder.eTag

    /**
     * The list of ingest endpoints.
     */
    public val ingestEndpoints: List<IngestEndpoint>? = builder.ingestEndpoints

    /**
     * The input switching settings of the channel.
     */
    public val inputSwitchConfiguration: InputSwitchConfiguration? = builder.inputSwitchConfiguration

    /**
     * The input type of the channel.
     */
    public val inputType: InputType? = builder.inputType

    /**
     * The date and time the resource was last modified.
     */
    public val modifiedAt: aws.smithy.kotlin.runtime.time.Instant? = builder.modifiedAt

    /**
     * The CMSD header settings of the channel.
     */
    public val outputHeaderConfiguration: OutputHeaderConfiguration? = builder.outputHeaderConfiguration

    /**
     * The tags assigned to the resource.
     */
    public val tags: Map<kotlin.String, kotlin.String>? = builder.tags

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateChannelResponse = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The Amazon Resource Name (ARN) of the resource.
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
         * The date and time the resource was created.
         */
        public var createdAt: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The description of the resource.
         */
        public var description: kotlin.String? = null

        /**
         * The ETag that identifies the current version of the resource.
         */
        public var eTag: kotlin.String? = null

        /**
         * The list of ingest endpoints.
         */
        public var ingestEndpoints: List<IngestEndpoint>? = null

        /**
         * The input switching settings of the channel.
         */
        public var inputSwitchConfiguration: InputSwitchConfiguration? = null

        /**
         * The input type of the channel.
         */
        public var inputType: InputType? = null

        /**
         * The date and time the resource was last modified.
         */
        public var modifiedAt: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The CMSD header settings of the channel.
         */
        public var outputHeaderConfiguration: OutputHeaderConfiguration? = null

        /**
         * The tags assigned to the resource.
         */
        public var tags: Map<kotlin.String, kotlin.String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateChannelResponse = UpdateChannelResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
